import java.util.ArrayList;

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
	
	private GameState(Square[] boardSquares, boolean isWhitesTurn) {
		this.boardSquares = boardSquares;
		this.isWhitesTurn = isWhitesTurn;
	}
	
	/**
	 * Steps between array indices: a row up or down is 12, a column 1.
	 */
	private static final int[] KNIGHT_STEPS = {-25, -23, -14, -10, 10, 14, 23, 25};
	private static final int[] DIAGONAL_STEPS = {-13, -11, 11, 13};
	private static final int[] STRAIGHT_STEPS = {-12, -1, 1, 12};
	private static final int[] KING_STEPS = {-13, -12, -11, -1, 1, 11, 12, 13};
	
	/**
	 * Leaves this state as it was, so earlier states can be kept for undo.
	 * @return New state with the piece moved and the turn passed to the other side
	 */
	public GameState getStateAfterMove(Move move) {
		GameState state = new GameState(this.boardSquares.clone(), !this.isWhitesTurn);
		Square piece = this.getSquare(move.fromColumn, move.fromRow);
		// A pawn that reaches the far row becomes a queen.
		if (piece.getType() == 1 && (move.toRow == 0 || move.toRow == 7)) {
			piece = new Square(5, piece.isWhite());
		}
		state.boardSquares[move.toColumn + 26 + move.toRow * 12] = piece;
		state.boardSquares[move.fromColumn + 26 + move.fromRow * 12] = new Square(0);
		return state;
	}
	
	/**
	 * @return Every legal move of the side to move, empty when there is none
	 */
	public Move[] getAllPossibleMoves() {
		ArrayList<Move> moves = new ArrayList<Move>();
		for (Move move : this.getPieceMoves(this.isWhitesTurn)) {
			// No move may leave the mover's own king attacked.
			if (!this.getStateAfterMove(move).isInCheck(this.isWhitesTurn)) {
				moves.add(move);
			}
		}
		return moves.toArray(new Move[0]);
	}
	
	/**
	 * @return "++" when the side to move is checkmated, "+" when it is in check, "" otherwise
	 */
	public String getFeedback() {
		if (!this.isInCheck(this.isWhitesTurn)) {
			return "";
		}
		return this.getAllPossibleMoves().length == 0 ? "++" : "+";
	}
	
	/**
	 * @return Whether a piece of the other side could take the king of the given side
	 */
	private boolean isInCheck(boolean white) {
		for (Move move : this.getPieceMoves(!white)) {
			if (this.getSquare(move.toColumn, move.toRow).getType() == 6) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @return Moves of the given side's pieces, whether or not they leave its king attacked
	 */
	private ArrayList<Move> getPieceMoves(boolean white) {
		ArrayList<Move> moves = new ArrayList<Move>();
		for (int from = 26; from < 118; from++) {
			int type = this.boardSquares[from].getType();
			if (type < 1 || this.boardSquares[from].isWhite() != white) {
				continue;
			}
			if (type == 1) {
				int forward = white ? 12 : -12;
				if (this.boardSquares[from + forward].getType() == 0) {
					this.addMove(moves, from, from + forward);
					// Two steps from the starting row when both squares are empty.
					if (from / 12 == (white ? 3 : 8) && this.boardSquares[from + 2 * forward].getType() == 0) {
						this.addMove(moves, from, from + 2 * forward);
					}
				}
				for (int to = from + forward - 1; to <= from + forward + 1; to += 2) {
					if (this.isEnemy(to, white)) {
						this.addMove(moves, from, to);
					}
				}
				continue;
			}
			int[] steps = type == 2 ? KNIGHT_STEPS : type == 3 ? DIAGONAL_STEPS : type == 4 ? STRAIGHT_STEPS : KING_STEPS;
			boolean slides = type >= 3 && type <= 5;
			for (int step : steps) {
				int to = from + step;
				while (this.boardSquares[to].getType() == 0) {
					this.addMove(moves, from, to);
					if (!slides) {
						break;
					}
					to += step;
				}
				// A slider stops at the first piece and may take it if it is an enemy.
				if (this.isEnemy(to, white)) {
					this.addMove(moves, from, to);
				}
			}
		}
		return moves;
	}
	
	private boolean isEnemy(int index, boolean white) {
		return this.boardSquares[index].getType() > 0 && this.boardSquares[index].isWhite() != white;
	}
	
	private void addMove(ArrayList<Move> moves, int from, int to) {
		moves.add(new Move(from / 12 - 2, from % 12 - 2, to / 12 - 2, to % 12 - 2));
	}
}
