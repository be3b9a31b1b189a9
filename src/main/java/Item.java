/**
 * A carried thing (e.g. food, sword, helm) with a name and a weight.
 */
public class Item {
	private String name;
	/**
	 * Stored as given; the constructor accepts any int, zero and negative included.
	 */
	private int weight;
	
	public Item(String name, int weight) {
		this.name = name;
		this.weight = weight;
	}
	
	public int getWeight() {
		return this.weight;
	}
}
