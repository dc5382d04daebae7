package unnamed;

public final class ReferenceClassVisitor extends BaseMemberVisitor {

    public final ReferenceRecorder reference;

    public ReferenceClassVisitor(ReferenceRecorder reference) {
        this(null, reference);
    }

    public ReferenceClassVisitor(BaseMemberVisitor classVisitor, ReferenceRecorder reference) {
        // visitor API level 7 << 16
        super(458752, classVisitor);
        this.reference = reference;
    }

    @Override
    public BaseAnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        ReferenceRecorder annotationReference = reference.onAnnotation(descriptor, visible);
        return new ReferenceAnnotationVisitor(super.visitAnnotation(descriptor, visible), annotationReference);
    }

    @Override
    public void visitAttribute(AttributeInfo attribute) {
        reference.onAttribute(attribute);
        super.visitAttribute(attribute);
    }

    @Override
    public void visitEnd() {
        reference.onEnd();
        super.visitEnd();
    }

    @Override
    public BaseAnnotationVisitor visitTypeAnnotation(int typeRef, TypePathInfo typePath, String descriptor, boolean visible) {
        ReferenceRecorder annotationReference = reference.onTypeAnnotation(typeRef, typePath, descriptor, visible);
        return new ReferenceAnnotationVisitor(super.visitTypeAnnotation(typeRef, typePath, descriptor, visible), annotationReference);
    }
}
