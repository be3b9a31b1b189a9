/*
 * Reads superheroes.txt from the working directory line by line, turns each line into a Student
 * with the next sequential ID, then prints every Student in file order.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class CS495 {

	public static void main(String[] args) throws IOException {

		ArrayList<Student> list = new ArrayList<Student>();
		Scanner scanner = new Scanner(new File("superheroes.txt"));
		
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();            
			Student student = new Student(line);
			list.add(student);
		}
		scanner.close();

		for (Student student : list) {
			System.out.println(student);
		}

	}
}
