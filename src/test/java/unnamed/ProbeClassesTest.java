/*
 * Runs every declared method of nine probe classes by reflection with System.out captured. The
 * test requires that each non-void result is non-null, that every throw is a RuntimeException
 * wrapping a plain Exception, that output starts with an empty line, and that each class throws at
 * least once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class ProbeClassesTest {
	@Test
	public void methodsPrintReturnDatesOrThrowWrapped() throws Exception {
		Class<?>[] classes = { ClockProbe.class, DecoyProbeChecks.class, DecoyTimingChecks.class,
				ExampleHelpers.class, ExampleUtils.class, NoiseHelpers.class, NoiseTasks.class,
				PrintProbe.class, TimeProbe.class };
		PrintStream out = System.out;
		for (Class<?> c : classes) {
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			int thrown = 0;
			// Output is captured per class, and the finally block restores System.out even when an
			// assertion fails.
			System.setOut(new PrintStream(printed, true));
			try {
				Object probe = c.getDeclaredConstructor().newInstance();
				for (Method m : c.getDeclaredMethods()) {
					boolean isStatic = Modifier.isStatic(m.getModifiers());
					try {
						// Static methods are invoked with one empty String[] argument, and
						// instance methods on a fresh instance with no arguments.
						Object r = isStatic ? m.invoke(null, (Object) new String[0]) : m.invoke(probe);
						if (m.getReturnType() != void.class)
							assertNotNull(m.getName(), r);
					} catch (InvocationTargetException e) {
						// The reflective wrapper is unwrapped so its cause must be exactly
						// RuntimeException, whose own cause must be exactly Exception.
						assertEquals(m.getName(), RuntimeException.class, e.getCause().getClass());
						assertEquals(Exception.class, e.getCause().getCause().getClass());
						thrown++;
					}
				}
			} finally {
				System.setOut(out);
			}
			// the messages are hidden strings, so each print is an empty line
			assertTrue(c.getName(), printed.toString().startsWith(System.lineSeparator()));
			// Each class must have at least one method that throws.
			assertTrue(c.getName(), thrown > 0);
		}
	}
}
