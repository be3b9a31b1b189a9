import java.util.ArrayList;

public class Player {
	private String name;
	private CoinInventory coinInventory;
	private ArrayList<Item> otherInventory;
	
	/**
	 * Extra encumbrance added on top of the coin count.
	 */
	private int encumbrance;
	
	public Player(String name) {
		this.name = name;
		this.coinInventory = new CoinInventory();
		this.otherInventory = new ArrayList<Item>();
		this.encumbrance = 0;
	}
	
	/**
	 * Add other non-money inventory items (e.g. food, sword, helm, etc.)
	 * @param item
	 */
	public void addItem(Item item) {
		this.otherInventory.add(item);
		this.encumbrance += item.getWeight();
	}
	
	/**
	 * Gain/lose these amounts of coins.
	 * @param pennies / both lose and gain
	 * @param dimes / both lose and gain
	 * @param halfDollars / both lose and gain
	 * @param dollars / both lose and gain
	 * @param fiveDollars / both lose and gain
	 */
	public void collectMoney(int pennies, int dimes, int halfDollars, int dollars,
			int fiveDollars) {
		int[] coins = this.coinInventory.getCoins();
		coins[0] = coins[0] + pennies;
		coins[1] = coins[1] + dimes;
		coins[2] = coins[2] + halfDollars;
		coins[3] = coins[3] + dollars;
		coins[4] = coins[4] + fiveDollars;
		this.coinInventory.setCoins(coins);
	}
	
	/**
	 * If encumbrance is greater than 1,000 has a running speed of 0.
	 * @return Running speed
	 */
	public double getRunningSpeed() {
		double speed = 5.0 * (1.0 - getEncumbrance() / 1000.0);
		if (speed < 0) {
			return 0;
		}
		return speed;
	}
	
	/**
	 * @return Total value of money carried
	 */
	public double getMoneyValue() {
		// Values each count by its coin's face value. For example, counts 10, 2, 0, 40, 2 give
		// 0.10 + 0.20 + 40 + 10 = 50.30. The sum is a double, so it can differ slightly from the
		// exact decimal.
		int[] coins = this.coinInventory.getCoins();
		return (coins[0] * .01) + (coins[1] * .10) + (coins[2] * .50) + (coins[3] * 1.) + (coins[4] * 5.);
	}
	
	/**
	 * @return Number of coins carried plus the extra encumbrance.
	 */
	public int getEncumbrance() {
		// Each coin counts as one unit, whatever its value. For example, counts 10, 2, 0, 40, 2
		// give 54 plus the extra encumbrance.
		int[] coins = this.coinInventory.getCoins();
		return coins[0] + coins[1] + coins[2] + coins[3] + coins[4] + encumbrance;
	}
	
	// Now test the implementation:
	public static void main(String[] args) {

		// Add inventory (that's non-money items) and check encumbrance:
		Player player = new Player("Whistlestick");
		Item item1 = new Item("Magic sword +2", 20);
		Item item2 = new Item("Normal shield", 40);
		player.addItem(item1);
		player.addItem(item2);
		if (player.getEncumbrance() != 60) {
			throw new RuntimeException("getEncumbrance() should be 60, not " + player.getEncumbrance());
		}

		// Now add money and check encumbrance:
		player.collectMoney(10, 2, 0, 40, 2); // 10c, 20c, 40$ + 2x5$ = 40 + 10.30 = 50.30
		if (player.getEncumbrance() != 114) {
			throw new RuntimeException("getEncumbrance() should be 114, not " + player.getEncumbrance());
		}
		if (player.getMoneyValue() != 50.30) {
			throw new RuntimeException("getMoneyValue() should be 50.3, not " + player.getMoneyValue());
		}

		// Now add more money and check encumbrance:
		player.collectMoney(0, 0, 0, 6, 0); // + 6$
		if (player.getEncumbrance() != 120) {
			throw new RuntimeException("getEncumbrance() should be 120, not " + player.getEncumbrance());
		}

		// Check the running speed:
		if (player.getRunningSpeed() != 4.4) {
			throw new RuntimeException("getRunningSpeed() should be 4.4, not " + player.getRunningSpeed());
		}
		
		System.out.println("All tests passed.");
	}
}
