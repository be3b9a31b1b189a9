/*
 * Runs a two-player chess window: a 400-pixel canvas of 50-pixel squares, a read-only move list
 * and Undo, Reset and AI move buttons. Three parallel lists carry the game: the board states, the
 * moves and their notation strings. board() always reads the newest state. Clicks and the AI
 * button add one entry to each list through makeMove. Undo removes one entry from each list, and
 * reset rebuilds them. Every change repaints the whole board and rewrites the whole move list.
 */
import java.util.ArrayList;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

public class Chess extends Application {
	/**
	 * Holds one more entry than moveHistory: the initial position, then the state after each move.
	 * Undo and board() depend on this.
	 */
	private ArrayList<GameState> gameStateHistory;
	private ArrayList<Move> moveHistory;
	private ArrayList<String> moveNotationHistory;
	
	/**
	 * The selected square. Both coordinates are null when nothing is selected, and they are always
	 * set and cleared together.
	 */
	private Integer clickRow;
	private Integer clickColumn;
	private GraphicsContext graphics;
	private TextArea moveHistoryTextArea;
	
	// Images
	private static final Image W_ROOK = new Image("img/w_rook_png_shadow_128px.png");
	private static final Image B_ROOK = new Image("img/b_rook_png_shadow_128px.png");
	private static final Image W_KNIGHT = new Image("img/w_knight_png_shadow_128px.png");
	private static final Image B_KNIGHT = new Image("img/b_knight_png_shadow_128px.png");
	private static final Image W_BISHOP = new Image("img/w_bishop_png_shadow_128px.png");
	private static final Image B_BISHOP = new Image("img/b_bishop_png_shadow_128px.png");
	private static final Image W_QUEEN = new Image("img/w_queen_png_shadow_128px.png");
	private static final Image B_QUEEN = new Image("img/b_queen_png_shadow_128px.png");
	private static final Image W_KING = new Image("img/w_king_png_shadow_128px.png");
	private static final Image B_KING = new Image("img/b_king_png_shadow_128px.png");
	private static final Image W_PAWN = new Image("img/w_pawn_png_shadow_128px.png");
	private static final Image B_PAWN = new Image("img/b_pawn_png_shadow_128px.png");
	
	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void start(Stage stage) {
		VBox vbox = new VBox();
		Scene scene = new Scene(vbox);
		stage.setTitle("Chess");
		stage.setScene(scene);

		// Chess board
		Canvas canvas = new Canvas(400, 400);
		this.graphics = canvas.getGraphicsContext2D();

		// Move history area
		this.moveHistoryTextArea = new TextArea();
		this.moveHistoryTextArea.setFont(Font.font("Courier New", FontWeight.BOLD, 12));
		// The preferred width in characters is the length of a long sample line, a move number
		// followed by two entries.
		this.moveHistoryTextArea.setPrefColumnCount("129. b1Rxb8R+ a1Rxa8R++".length());
		this.moveHistoryTextArea.setEditable(false);
		this.moveHistoryTextArea.setPrefHeight(400);
		this.moveHistoryTextArea.setMinHeight(400);
		this.moveHistoryTextArea.setMaxHeight(400);
		
		// Canvas area
		HBox canvasHbox = new HBox(20, canvas, this.moveHistoryTextArea);
		canvasHbox.setAlignment(Pos.CENTER);
		vbox.getChildren().add(canvasHbox);
		
		// Toolbar buttons
		Button btnUndo = new Button("Undo");
		Button btnReset = new Button("Reset");
		Button btnAiMove = new Button("AI move");
		HBox toolbarHbox = new HBox(20, btnUndo, btnReset, btnAiMove);
		toolbarHbox.setAlignment(Pos.CENTER);
		toolbarHbox.setPadding(new Insets(10, 10, 10, 10));
		vbox.getChildren().add(toolbarHbox);
		
		// Instantiate game
		this.gameStateHistory = new ArrayList<GameState>();
		// board() reads the last element, so this initial state must be in place before paintBoard
		// runs.
		this.gameStateHistory.add(new GameState()); // Initial board setup
		this.moveHistory = new ArrayList<Move>();
		this.moveNotationHistory = new ArrayList<String>();
		this.clickColumn = null;
		this.clickRow = null;
		
		// Click on board event handler
		canvas.setOnMousePressed(e -> mouseClick(e));
		
		// Toolbar event handlers
		btnUndo.setOnMousePressed(e -> undo(e));
		btnReset.setOnMousePressed(e -> reset(e));
		btnAiMove.setOnMousePressed(e -> moveAI(e));
		
		this.paintBoard(); 
		stage.setWidth(664);
		stage.setMinWidth(stage.getWidth()); // Prevent shrinking below the initial size
		stage.setMinHeight(stage.getHeight()); // Prevent shrinking below the initial size
		stage.show();
	}
	
	/**
	 * x is the column and y is the row, and canvas y grows downward. Row 0, which holds White's
	 * back rank in GameState, is therefore drawn at the top. The square at column 0, row 0 is
	 * burlywood.
	 */
	private void paintBoard() {
		// Paint the base chess board
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				// Paint square
				this.graphics.setFill((x + y) % 2 == 0 ? Color.BURLYWOOD : Color.FORESTGREEN);
				this.graphics.fillRect(50 * x, 50 * y, 50, 50);
				
				// Paint piece image (1 pawn, 2 knight, 3 bishop, 4 rook, 5 queen, 6 king)
				Square square = this.board().getSquare(x, y);
				// Empty squares (type 0) match none of these tests, so only the ground colour is
				// drawn there.
				if (square.getType() == 1 && square.isWhite()) {
					this.graphics.drawImage(W_PAWN, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 1 && !square.isWhite()) {
					this.graphics.drawImage(B_PAWN, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 2 && square.isWhite()) {
					this.graphics.drawImage(W_KNIGHT, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 2 && !square.isWhite()) {
					this.graphics.drawImage(B_KNIGHT, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 3 && square.isWhite()) {
					this.graphics.drawImage(W_BISHOP, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 3 && !square.isWhite()) {
					this.graphics.drawImage(B_BISHOP, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 4 && square.isWhite()) {
					this.graphics.drawImage(W_ROOK, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 4 && !square.isWhite()) {
					this.graphics.drawImage(B_ROOK, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 5 && square.isWhite()) {
					this.graphics.drawImage(W_QUEEN, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 5 && !square.isWhite()) {
					this.graphics.drawImage(B_QUEEN, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 6 && square.isWhite()) {
					this.graphics.drawImage(W_KING, 50 * x, 50 * y, 50, 50);
				}
				if (square.getType() == 6 && !square.isWhite()) {
					this.graphics.drawImage(B_KING, 50 * x, 50 * y, 50, 50);
				}
			}
		}
	}
	
	private GameState board() {
		// The list is never empty, because reset and undo always leave at least the initial state.
		return this.gameStateHistory.get(this.gameStateHistory.size() - 1);
	}
	
	/**
	 * Writes the move list anew: a line for each move number, White's entry and then Black's.
	 */
	private void writeMoveHistory() {
		StringBuilder text = new StringBuilder();
		// For example, the entries e2P-e4, e7P-e5 and g1N-f3 give "1. e2P-e4 e7P-e5" on the first
		// line. The third entry has index 2, so its move number is 2/2+1 = 2, giving "2. g1N-f3"
		// on the second line.
		for (int i = 0; i < this.moveNotationHistory.size(); i++) {
			if (i % 2 == 0) {
				text.append(i == 0 ? "" : "\n").append(i / 2 + 1).append(". ");
			} else {
				text.append(" ");
			}
			text.append(this.moveNotationHistory.get(i));
		}
		this.moveHistoryTextArea.setText(text.toString());
	}
	
	public void reset(MouseEvent e) {
		// The whole history is replaced, so undo cannot go back past a reset.
		this.gameStateHistory.clear();
		this.gameStateHistory.add(new GameState());
		this.moveHistory.clear();
		this.moveNotationHistory.clear();
		this.clickColumn = null;
		this.clickRow = null;
		this.paintBoard();
		this.writeMoveHistory();
	}
	
	/**
	 * Plays the legal move that takes the most valuable piece, or the first legal move when none
	 * takes anything.
	 */
	public void moveAI(MouseEvent e) {
		// Values by square type: empty, pawn, knight, bishop, rook, queen, king.
		int[] values = {0, 1, 3, 3, 5, 9, 0};
		// Empty squares score 0, so moves that capture nothing all tie. Because the test is
		// strict, a tie keeps the earlier move. For example, if the moves are a quiet pawn push,
		// then a capture of a bishop (3), then a capture of a rook (5), the rook capture wins.
		Move best = null;
		for (Move move : this.board().getAllPossibleMoves()) {
			if (best == null || values[this.board().getSquare(move.toColumn, move.toRow).getType()]
					> values[this.board().getSquare(best.toColumn, best.toRow).getType()]) {
				best = move;
			}
		}
		// best stays null when the side to move has no legal move, and then the button does
		// nothing.
		if (best != null) {
			this.makeMove(best);
		}
	}
	
	/**
	 * The entry reads e.g. e2P-e4, or h5Qxf7P+ for a capture with check.
	 */
	private void makeMove(Move move) {
		// Letters are indexed by square type. The leading space stands for type 0 and is never
		// printed, because the mover always has a type above 0 and the captured letter is only
		// added when the type is above 0.
		String letters = " PNBRQK";
		String squares = move.toString();
		Square piece = this.board().getSquare(move.fromColumn, move.fromRow);
		Square taken = this.board().getSquare(move.toColumn, move.toRow);
		GameState state = this.board().getStateAfterMove(move);
		// The name is built from the board before the move. A pawn that promotes is therefore
		// still shown as P. Moving from e2 to an empty e4 gives "e2P-e4". The suffix comes from
		// the new state, so it reports check or checkmate against the side that now moves.
		String entry = squares.substring(0, 2) + letters.charAt(piece.getType())
				+ (taken.getType() > 0 ? "x" + squares.substring(2) + letters.charAt(taken.getType()) : "-" + squares.substring(2))
				+ state.getFeedback();
		// The new state must be pushed only after the entry is built. Otherwise board() would
		// return the position after the move, and the taken square would show the mover's own
		// piece.
		this.gameStateHistory.add(state);
		this.moveHistory.add(move);
		this.moveNotationHistory.add(entry);
		this.paintBoard();
		this.writeMoveHistory();
	}
	
	/**
	 * A click on a piece of the side to move selects it; a click elsewhere plays the selected
	 * piece's move there, if it is legal, and clears the selection.
	 */
	public void mouseClick(MouseEvent e) {
		// The cast applies before the division. A click at x=130, y=60 becomes column 2, row 1.
		int column = (int) e.getX() / 50;
		int row = (int) e.getY() / 50;
		Square square = this.board().getSquare(column, row);
		// Clicking another piece of the side to move replaces the current selection instead of
		// trying a move.
		if (square.getType() > 0 && square.isWhite() == this.board().isWhitesTurn) {
			this.clickColumn = column;
			this.clickRow = row;
			return;
		}
		// Only clickRow is checked, because both coordinates are set together. The target is
		// played only if it matches a legal move, so an illegal target is ignored.
		if (this.clickRow != null) {
			for (Move move : this.board().getAllPossibleMoves()) {
				if (move.fromRow == this.clickRow && move.fromColumn == this.clickColumn && move.toRow == row && move.toColumn == column) {
					this.makeMove(move);
					break;
				}
			}
		}
		// The selection is cleared after any click that does not select a piece, whether or not a
		// move was made.
		this.clickColumn = null;
		this.clickRow = null;
	}
	
	public void undo(MouseEvent e) {
		// An empty move list means only the initial state is left. Returning here keeps that
		// state, so board() stays valid.
		if (this.moveHistory.isEmpty()) {
			return;
		}
		// One entry is removed from each list so the state list keeps exactly one more entry than
		// the other two. Each undo takes back a single move.
		this.gameStateHistory.remove(this.gameStateHistory.size() - 1);
		this.moveHistory.remove(this.moveHistory.size() - 1);
		this.moveNotationHistory.remove(this.moveNotationHistory.size() - 1);
		this.paintBoard();
		this.writeMoveHistory();
	}
}
