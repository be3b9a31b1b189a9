/*
 * Runs two programs' main methods with standard output redirected into a buffer, then compares the
 * printed lines with what each should print. The CS495 expectation is built from superheroes.txt
 * in the working directory, numbering the names from one.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Runs CS495 and Player through their main methods, as the README starts them, and reads what
 * they print.
 */
public class ProgramsTest {
	
	private static String printed(Executable program) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before output is restored, and the
		// finally block restores it even when the program throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			program.execute();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}
	
	@Test
	public void cs495PrintsOneStudentPerLineOfTheFile() throws Throwable {
		List<String> names = Files.readAllLines(Path.of("superheroes.txt"));
		ArrayList<String> expected = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++) {
			expected.add("Student ID: " + (i + 1) + ", name: " + names.get(i));
		}
		// lines() drops line endings, so either line separator compares equal.
		assertEquals(expected, printed(() -> CS495.main(new String[0])).lines().toList());
	}
	
	@Test
	public void playerChecksItsSums() throws Throwable {
		assertEquals("All tests passed.", printed(() -> Player.main(new String[0])).trim());
	}
}
