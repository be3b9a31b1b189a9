/**
 * Each new instance takes the shared counter as its ID before the constructor increments it, so
 * IDs run 1, 2, 3 in creation order.
 */
public class Student {

	public static int nextStudentID = 1;
	private int id = Student.nextStudentID;
	private String name;
	
	public Student(String name) {
		Student.nextStudentID++;
		this.name = name;
	}
	
	@Override
	public String toString() {
		return "Student ID: " + id + ", name: " + name;
	}
}
