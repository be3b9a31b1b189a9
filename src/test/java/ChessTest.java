/*
 * Plays the real chess window by firing mouse presses at its board canvas and toolbar buttons, and
 * records the move list's text after each step. All JavaFX work runs inside one task on the
 * application thread, and the test thread only waits for the recorded texts.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.TextArea;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * Drives the chess window with presses on the board and the buttons. Needs a display, e.g. from
 * xvfb-run.
 */
public class ChessTest {
	
	/**
	 * Converts node-local coordinates to scene coordinates and fires a primary-button press
	 * straight at the node, so no real pointer is needed.
	 */
	private static void press(Node node, double x, double y) {
		Point2D point = node.localToScene(x, y);
		node.fireEvent(new MouseEvent(MouseEvent.MOUSE_PRESSED, point.getX(), point.getY(), point.getX(), point.getY(),
				MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null));
	}
	
	@Test
	public void movesShowInTheListAndButtonsChangeIt() throws Exception {
		FutureTask<List<String>> task = new FutureTask<List<String>>(() -> {
			Stage stage = new Stage();
			new Chess().start(stage);
			Parent boardArea = (Parent) stage.getScene().getRoot().getChildrenUnmodifiable().get(0);
			Parent toolbar = (Parent) stage.getScene().getRoot().getChildrenUnmodifiable().get(1);
			Node canvas = boardArea.getChildrenUnmodifiable().get(0);
			TextArea list = (TextArea) boardArea.getChildrenUnmodifiable().get(1);
			ArrayList<String> texts = new ArrayList<String>();
			// e2, then e4: column 4, rows 1 and 3, 50 pixels a square.
			press(canvas, 225, 75);
			press(canvas, 225, 175);
			texts.add(list.getText());
			// Going by the expected texts, button 2 adds a reply for black, button 0 takes it back
			// and button 1 empties the list.
			for (int button : new int[] {2, 0, 1}) {
				press(toolbar.getChildrenUnmodifiable().get(button), 5, 5);
				texts.add(list.getText());
			}
			// After Reset: e2e4, d7d5, then the AI prefers the capture e4xd5 to a first move.
			press(canvas, 225, 75);
			press(canvas, 225, 175);
			// Column 3, rows 6 then 4: black's d7-d5 is also pressed by hand.
			press(canvas, 175, 325);
			press(canvas, 175, 225);
			press(toolbar.getChildrenUnmodifiable().get(2), 5, 5);
			texts.add(list.getText());
			stage.close();
			return texts;
		});
		// Startup runs the task on the JavaFX thread, and get fails after 30 seconds rather than
		// hanging.
		Platform.startup(task);
		assertEquals(List.of("1. e2P-e4", "1. e2P-e4 a7P-a6", "1. e2P-e4", "", "1. e2P-e4 d7P-d5\n2. e4Pxd5P"),
				task.get(30, TimeUnit.SECONDS));
	}
}
