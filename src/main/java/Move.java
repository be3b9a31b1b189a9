public class Move {
	int fromRow;
	int fromColumn;
	int toRow;
	int toColumn;
	
	/**
	 * Coordinates are given row first, then column.
	 */
	public Move(int fromRow, int fromColumn, int toRow, int toColumn) {
		this.fromRow = fromRow;
		this.fromColumn = fromColumn;
		this.toRow = toRow;
		this.toColumn = toColumn;
	}
	
	/**
	 * @return The two squares in board letters, from then to, e.g. e2e4
	 */
	@Override
	public String toString() {
		return "" + (char) ('a' + this.fromColumn) + (this.fromRow + 1) + (char) ('a' + this.toColumn) + (this.toRow + 1);
	}
}
