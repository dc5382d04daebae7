package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Opcodes;

/** Passes an annotation on to the next visitor and tells its recorder when the annotation ends. */
public final class ReferenceAnnotationVisitor extends AnnotationVisitor {

    public final ReferenceRecorder reference;

    public ReferenceAnnotationVisitor(AnnotationVisitor annotationVisitor, ReferenceRecorder reference) {
        super(Opcodes.ASM7, annotationVisitor);
        this.reference = reference;
    }

    @Override
    public void visitEnd() {
        reference.onEnd();
        super.visitEnd();
    }
}
