public class Move {
	/**
	 * Coordinates are given row first, then column.
	 */
	public Move(int fromRow, int fromColumn, int toRow, int toColumn) {
	}
	
	@Override
	public String toString() {
		return "";
	}
}
