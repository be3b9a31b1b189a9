/**
 * Square types: -1 off the board, 0 empty, 1 to 6 pawn through king.
 */
public class GameState {
	/**
	 * Board of squares.
	 * The array has 144 squares: a 12x12 grid with the 8x8 playing area surrounded by a border two squares wide.
	 * -1 represents off the board, 0 an empty square.
	 */
	Square[] boardSquares;
	/**
	 * White moves first in a new game.
	 */
	boolean isWhitesTurn = true;
	
	/**
	 * @return Square at column x, row y of the playing area
	 */
	public Square getSquare(int x, int y) {
		return this.boardSquares[x + 26 + y * 12];
	}
	
	/**
	 * The two-wide border keeps any step of up to two rows or columns from a playing square inside
	 * the array, where it lands on a -1 square. Rows of 12: indices 24 to 35 hold White's back
	 * rank, and indices 108 to 119 hold Black's.
	 */
	public GameState() {
		this.boardSquares = new Square[] {
			new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(4, true), new Square(2, true), new Square(3, true), new Square(5, true), new Square(6, true), new Square(3, true), new Square(2, true), new Square(4, true), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(1, true), new Square(1, true), new Square(1, true), new Square(1, true), new Square(1, true), new Square(1, true), new Square(1, true), new Square(1, true), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(0), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(1, false), new Square(1, false), new Square(1, false), new Square(1, false), new Square(1, false), new Square(1, false), new Square(1, false), new Square(1, false), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(4, false), new Square(2, false), new Square(3, false), new Square(5, false), new Square(6, false), new Square(3, false), new Square(2, false), new Square(4, false), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), 
			new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1), new Square(-1),
		};		
	}
	
	public GameState getStateAfterMove(Move move) {
		return null;
	}
	
	public Move[] getAllPossibleMoves() {
		return null;
	}
	
	public String getFeedback() {
		return null;
	}
}
