/**
 * One square of the board: its type (-1 off the board, 0 empty, 1 to 6 pawn, knight, bishop,
 * rook, queen, king) and the colour of the piece on it.
 */
public class Square {
	private int type;
	private boolean white;
	
	/**
	 * Leaves white at false, so isWhite reports false for every square built here, whatever its
	 * type.
	 */
	public Square(int type) {
		this.type = type;
	}
	
	public Square(int type, boolean white) {
		this.type = type;
		this.white = white;
	}
	
	public int getType() {
		return this.type;
	}
	
	public boolean isWhite() {
		return this.white;
	}
}
