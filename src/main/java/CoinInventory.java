public class CoinInventory {
	/**
	 * Index 0: Pennies
	 * Index 1: Dimes
	 * Index 2: Half dollars
	 * Index 3: Dollars
	 * Index 4: Five dollar bills
	 */
	private int[] coinCounts;
	
	private int weight;
	
	public CoinInventory() {
		this.coinCounts = new int[5];
	}
	
	/**
	 * Keeps the given array itself, not a copy, so later writes by the caller show up here.
	 */
	public void setCoins(int[] coins) {
		this.coinCounts = coins;
	}
	
	public int[] getCoins() {
		return this.coinCounts;
	}
	
	public void setWeight(int weight) {
		this.weight = weight;
	}
	
	public int getWeight() {
		return this.weight;
	}
}
