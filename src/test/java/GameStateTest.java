/*
 * Checks move generation, check and mate feedback, and that a state stays unchanged after later
 * moves. Moves are picked from the offered list by their printed names, so a name like e2e4 both
 * selects a move and asserts that it is legal.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class GameStateTest {
	
	/**
	 * Plays the given moves from the given state, each of which must be offered as legal.
	 */
	private static GameState play(GameState state, String moves) {
		for (String name : moves.split(" ")) {
			// If several offered moves print the same name, the last one wins.
			Move played = null;
			for (Move move : state.getAllPossibleMoves()) {
				if (move.toString().equals(name)) {
					played = move;
				}
			}
			assertNotNull(played, name + " should be legal");
			// Each move yields a new state, and the loop keeps only the newest one.
			state = state.getStateAfterMove(played);
		}
		return state;
	}
	
	private static ArrayList<String> names(GameState state) {
		ArrayList<String> names = new ArrayList<String>();
		for (Move move : state.getAllPossibleMoves()) {
			names.add(move.toString());
		}
		return names;
	}
	
	@Test
	public void startOffersTwentyMoves() {
		ArrayList<String> moves = names(new GameState());
		// Sixteen pawn moves plus four knight moves.
		assertEquals(20, moves.size());
		assertTrue(moves.containsAll(List.of("a2a3", "e2e4", "b1a3", "g1f3")));
		assertEquals("", new GameState().getFeedback());
		assertEquals(20, names(play(new GameState(), "e2e4")).size());
	}
	
	@Test
	public void movesThatLeaveTheKingAttackedAreNotOffered() {
		// The knight on c3 is pinned by the bishop on b4.
		for (String move : names(play(new GameState(), "d2d3 e7e6 b1c3 f8b4"))) {
			// Names begin with the start square, so any move starting with c3 would be the pinned
			// knight's.
			assertFalse(move.startsWith("c3"), move);
		}
		// In check from h4, the king may not step to f2.
		GameState check = play(new GameState(), "e2e4 e7e5 f2f4 d8h4");
		assertEquals("+", check.getFeedback());
		// Sorted because the order in which moves are offered is not part of the check.
		assertEquals(List.of("e1e2", "g2g3"), names(check).stream().sorted().toList());
	}
	
	@Test
	public void captureAndPromotionLeaveTheEarlierStateAsItWas() {
		GameState before = play(new GameState(), "h2h4 g7g5 h4g5 h7h6 g5h6 f8g7 h6g7 g8f6");
		GameState after = play(before, "g7h8");
		// Squares are (column, row) from zero: (7, 7) is h8, where the pawn became a queen (5) by
		// taking the rook (4).
		assertEquals(5, after.getSquare(7, 7).getType());
		assertTrue(after.getSquare(7, 7).isWhite());
		assertEquals(0, after.getSquare(6, 6).getType());
		assertFalse(after.isWhitesTurn);
		assertEquals(1, before.getSquare(6, 6).getType());
		assertEquals(4, before.getSquare(7, 7).getType());
		assertTrue(before.isWhitesTurn);
	}
	
	@Test
	public void checkmateHasNoMoves() {
		GameState mate = play(new GameState(), "f2f3 e7e5 g2g4 d8h4");
		assertEquals("++", mate.getFeedback());
		assertEquals(0, mate.getAllPossibleMoves().length);
	}
}
