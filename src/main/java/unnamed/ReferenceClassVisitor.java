/*
 * Passes class-level visit events to an optional next ASM visitor and reports each one to a
 * ReferenceRecorder. For an annotation event, the current recorder supplies a new recorder, and
 * the event is wrapped in a ReferenceAnnotationVisitor. The recorder is notified before the event
 * is delegated.
 */
package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.TypePath;

public final class ReferenceClassVisitor extends ClassVisitor {

    public final ReferenceRecorder reference;

    public ReferenceClassVisitor(ReferenceRecorder reference) {
        // With no next visitor, ASM's base visit methods return null, so wrapped annotation
        // visitors get a null delegate.
        this(null, reference);
    }

    public ReferenceClassVisitor(ClassVisitor classVisitor, ReferenceRecorder reference) {
        super(Opcodes.ASM7, classVisitor);
        this.reference = reference;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        ReferenceRecorder annotationReference = reference.onAnnotation(descriptor, visible);
        return new ReferenceAnnotationVisitor(super.visitAnnotation(descriptor, visible), annotationReference);
    }

    @Override
    public void visitAttribute(Attribute attribute) {
        reference.onAttribute(attribute);
        super.visitAttribute(attribute);
    }

    @Override
    public void visitEnd() {
        reference.onEnd();
        super.visitEnd();
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        ReferenceRecorder annotationReference = reference.onTypeAnnotation(typeRef, typePath, descriptor, visible);
        return new ReferenceAnnotationVisitor(super.visitTypeAnnotation(typeRef, typePath, descriptor, visible), annotationReference);
    }
}
