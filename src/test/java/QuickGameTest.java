import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Team and overs choice, the toss, pause and resume, and a new game over a running one. */
class QuickGameTest {

	@Test
	void teamsOversAndTheTossStartTheMatchWithTheRightSideBatting() {
		Game game = Game.atMenu();
		cricketcanvas screen = game.screen;
		game.key('5');
		assertEquals("odi", screen.current_title);
		game.key('6');
		assertEquals(1, screen.your_team);
		game.key('5');
		assertEquals("select opp", screen.current_title);
		for (char k : "6464".toCharArray()) {
			game.key(k);
			assertNotEquals(screen.your_team, screen.opp_team);
		}
		game.key('5');
		game.keys("88");
		game.key('5');
		assertEquals(20, screen.max_overs);
		assertEquals("toss", screen.current_title);
		game.toss(true);
		game.key('5');
		assertEquals("win toss", screen.current_title);
		game.key('8');
		game.key('5');
		assertEquals("canvas", game.screen());
		assertEquals(2, screen.ai);
		// the side that bats is loaded last: India, the opponent
		assertEquals("V. SHEWAK", cricketcanvas.players[0]);

		// a new game over this one, with the toss lost: the opponent elects
		game.key(Game.LSK);
		game.key('8');
		game.key('5');
		assertTrue(screen.disp_newgame);
		game.key(Game.LSK);
		assertEquals("odi", screen.current_title);
		game.keys("555");
		assertEquals(5, screen.max_overs);
		game.toss(false);
		game.key('5');
		assertEquals("loss toss", screen.current_title);
		byte elected = screen.ai;
		game.key('5');
		assertEquals("canvas", game.screen());
		assertEquals(elected, screen.ai);
		assertEquals(0, screen.total_team1_runs);
		assertEquals(0, ball.overs);
	}

	@Test
	void pauseInTheOverGoesToTheMenuAndResumeGoesOn() {
		Game game = Game.atMenu();
		cricketcanvas screen = game.screen;
		game.quickGame(1, 1);
		game.key('5');
		assertEquals(1, screen.b.ball_state);
		screen.hideNotify();
		assertEquals("menu", game.screen());
		assertEquals("Resume", screen.current_items[0]);
		screen.showNotify();
		game.key('5');
		game.key('5');
		assertEquals("canvas", game.screen());
		game.waitFor(() -> screen.b.ball_state >= 3, 3000);
	}
}
