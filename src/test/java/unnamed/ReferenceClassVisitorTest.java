/*
 * Checks that ReferenceClassVisitor reports a class's annotations, type annotations, attributes
 * and end to a ReferenceRecorder while still passing them to the next ClassVisitor. The recorder
 * appends each event to seen, prefixed by its name; for nested annotations it returns a new
 * recorder named by the descriptor, so the order of lines shows how calls nest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.TypeReference;

public class ReferenceClassVisitorTest {
	/**
	 * Every recorder, nested ones included, appends to this one list, so it keeps the overall
	 * order of events.
	 */
	private final List<String> seen = new ArrayList<>();

	private ReferenceRecorder recorder(String name) {
		return new ReferenceRecorder() {
			public ReferenceRecorder onAnnotation(String descriptor, boolean visible) {
				seen.add(name + " annotation " + descriptor + " " + visible);
				// The nested recorder is named by the descriptor, so its end appears as, for
				// example, "Lp/Visible; end".
				return recorder(descriptor);
			}

			public ReferenceRecorder onTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
				seen.add(name + " type annotation " + descriptor + " " + visible);
				return recorder(descriptor);
			}

			public void onAttribute(Attribute attribute) {
				seen.add(name + " attribute " + attribute.type);
			}

			public void onEnd() {
				seen.add(name + " end");
			}
		};
	}

	private static byte[] annotatedClass() {
		ClassWriter cw = new ClassWriter(0);
		cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, "p/A", null, "java/lang/Object", null);
		cw.visitAnnotation("Lp/Visible;", true).visitEnd();
		cw.visitAnnotation("Lp/Invisible;", false).visitEnd();
		// A super type reference with index -1 places the annotation on the class's extends
		// clause.
		cw.visitTypeAnnotation(TypeReference.newSuperTypeReference(-1).getValue(), null, "Lp/Typed;", true).visitEnd();
		// The "Custom" attribute has a 4-byte body, and with no attribute prototypes ClassReader
		// reads it back as a generic attribute of that type.
		cw.visitAttribute(new Attribute("Custom") {
			@Override
			protected ByteVector write(ClassWriter w, byte[] code, int len, int maxStack, int maxLocals) {
				return new ByteVector().putInt(7);
			}
		});
		cw.visitEnd();
		return cw.toByteArray();
	}

	@Test
	public void reportsAnnotationsAttributesAndEndAndPassesThemOn() {
		List<String> passedOn = new ArrayList<>();
		// The next visitor overrides only these three callbacks, so type annotations are not
		// recorded there.
		ClassVisitor next = new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				passedOn.add(descriptor);
				return null;
			}

			@Override
			public void visitAttribute(Attribute attribute) {
				passedOn.add(attribute.type);
			}

			@Override
			public void visitEnd() {
				passedOn.add("end");
			}
		};
		new ClassReader(annotatedClass()).accept(new ReferenceClassVisitor(next, recorder("class")), 0);

		assertEquals(Arrays.asList("class annotation Lp/Visible; true", "Lp/Visible; end",
				"class annotation Lp/Invisible; false", "Lp/Invisible; end",
				"class type annotation Lp/Typed; true", "Lp/Typed; end",
				"class attribute Custom", "class end"), seen);
		// Lp/Typed; is absent because the next visitor does not override visitTypeAnnotation,
		// although the recorder still saw it.
		assertEquals(Arrays.asList("Lp/Visible;", "Lp/Invisible;", "Custom", "end"), passedOn);
	}
}
