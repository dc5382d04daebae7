package unnamed;

import org.objectweb.asm.Attribute;
import org.objectweb.asm.TypePath;

/** Told of the references that a {@link ReferenceClassVisitor} reads in a class; the caller hands it in. */
public interface ReferenceRecorder {

    /** @return the recorder for the annotation's own contents */
    ReferenceRecorder onAnnotation(String descriptor, boolean visible);

    /** @return the recorder for the type annotation's own contents */
    ReferenceRecorder onTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible);

    void onAttribute(Attribute attribute);

    void onEnd();
}
