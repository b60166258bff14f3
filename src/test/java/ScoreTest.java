/*
 * These tests jump to the end of an over or an innings by setting the static ball.overs and
 * ball.ball_cnt directly, then bowl one ball and follow the menus and screens that come after it.
 * The dotBall helper gives one scoreless ball, and secondInnings uses it to finish the first
 * innings and start the second. Because these counters and the cricketcanvas arrays are static,
 * each test sets them before it bowls. playing(1) starts with the player batting and playing(2)
 * with the player bowling, as the asserts on bowling_side and the menu items show.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The score, the over, the options during play, the innings and the match. */
class ScoreTest {

	// a ball that the batsman leaves for the keeper: a dot ball
	private void dotBall(Game game) {
		// Hint is turned off before the delivery at ball.MARK_L; this is how the helper gets a
		// ball that no shot is played at.
		game.screen.hint = false;
		game.delivery(ball.MARK_L, 50);
		game.dead();
	}

	// the last ball of the first innings, its scoreboard, then "next inning": the player bowls
	private void secondInnings(Game game) {
		// With overs 4 and ball_cnt 5, the dot ball is the sixth ball of the fifth over, so it
		// ends the innings. The two '5' presses then leave the scoreboard and pick "next inning".
		ball.overs = 4;
		ball.ball_cnt = 5;
		dotBall(game);
		game.waitFor(() -> game.screen().equals("stats"), 10000);
		game.key('5');
		game.key('5');
	}

	@Test
	void theSixthBallEndsTheOverAndOpensTheMenu() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball b = game.ball();
		// The striker is recorded before the ball, because the strike changes at the end of the
		// over even off a dot ball.
		int striker = screen.curr_number;
		// With ball_cnt at 5, the next ball is the sixth: afterwards overs goes from 0 to 1 and
		// ball_cnt goes back to 0.
		ball.ball_cnt = 5;
		dotBall(game);
		game.waitFor(() -> b.over_end && screen.flash_ctr > 5, 5000);
		game.waitFor(() -> game.screen().equals("menu"), 5000);
		assertEquals("ingame menu", screen.current_title);
		assertArrayEquals(new String[] { "next over", "statistics", "Quit" }, screen.current_items);
		assertEquals(1, ball.overs);
		assertEquals(0, ball.ball_cnt);
		// The finished over is credited to the bowler at index 10, who the later asserts show is
		// neither kept on nor offered again.
		assertEquals(1, cricketcanvas.bowler_overs[10]);
		assertNotEquals(striker, screen.curr_number);
		game.key('5');
		assertEquals("canvas", game.screen());
		// a 5 over game allows one over a bowler
		assertNotEquals(10, screen.curr_bowler);
		assertFalse(cricketcanvas.new_bowler.contains(Integer.valueOf(10)));
	}

	@Test
	void aSkippedBannerStillEndsTheOver() {
		Game game = Game.playing(2);
		ball.ball_cnt = 5;
		game.bowl(5);
		game.dead();
		game.waitFor(() -> game.ball().over_end && game.screen.flash_ctr > 0, 10000);
		// LSK during the over banner skips it, and the over is still counted and the menu still
		// opens.
		game.key(Game.LSK);
		game.waitFor(() -> game.screen().equals("menu"), 5000);
		assertArrayEquals(new String[] { "next over", "Change Bowler", "statistics", "Quit" },
				game.screen.current_items);
		assertEquals(1, ball.overs);
	}

	@Test
	void theInGameMenuChangesTheBowler() {
		Game game = Game.playing(2);
		cricketcanvas screen = game.screen;
		ball.ball_cnt = 5;
		game.bowl(5);
		// The roster is copied before any bowler change so the end of the test can check that the
		// players array still holds the same team.
		String[] ours = cricketcanvas.players.clone();
		game.waitFor(() -> game.screen().equals("menu"), 10000);
		game.key('8');
		game.key('5');
		assertEquals("stats", game.screen());
		assertTrue(screen.change_bowler);
		assertFalse(cricketcanvas.new_bowler.contains(Integer.valueOf(10)));
		game.key('8');
		// The single '8' press highlights element 1 of new_bowler. The test reads that element
		// before confirming and expects it to become curr_bowler.
		int chosen = ((Integer) cricketcanvas.new_bowler.elementAt(1)).intValue();
		game.key('5');
		assertEquals("canvas", game.screen());
		assertEquals(chosen, screen.curr_bowler);

		// the third over's bowler is chosen past two who have bowled their one over, from the
		// player's team
		for (int over = 2; over <= 3; over++) {
			// Each pass bowls the last ball of an over and picks "next over" with '5'.
			ball.ball_cnt = 5;
			game.bowl(5);
			game.waitFor(() -> game.screen().equals("menu"), 10000);
			game.key('5');
		}
		assertArrayEquals(ours, cricketcanvas.players);
	}

	@Test
	void theInGameMenuShowsStatisticsAndQuits() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball.ball_cnt = 5;
		dotBall(game);
		game.waitFor(() -> game.screen().equals("menu"), 10000);
		game.key('8');
		game.key('5');
		assertEquals("statistics", screen.current_title);
		game.key('5');
		assertEquals("stats", game.screen());
		assertTrue(cricketcanvas.batsmanstats);
		// The first RSK leaves the stats screen for the statistics menu, and the second returns to
		// the in-game menu.
		game.key(Game.RSK);
		game.key(Game.RSK);
		assertEquals("ingame menu", screen.current_title);
		game.keys("88");
		game.key('5');
		assertEquals("quit", screen.current_title);
		game.key(Game.LSK);
		assertEquals("main menu", screen.current_title);
		assertEquals("Resume", screen.current_items[0]);
	}

	@Test
	void theOptionsShowTheMatchDuringPlay() {
		Game game = Game.playing(2);
		cricketcanvas screen = game.screen;
		game.bowl(5);
		game.dead();
		game.ready();
		game.key(Game.RSK);
		assertEquals("options", screen.current_title);
		game.keys("8");
		game.key('5');
		assertEquals("stats", game.screen());
		assertTrue(cricketcanvas.show_scoreboard);
		// After one ball has been bowled, the faced counts of the two batsmen add up to 1.
		assertTrue(cricketcanvas.balls_faced[0] + cricketcanvas.balls_faced[1] == 1);
		game.key(Game.RSK);
		assertEquals("options", screen.current_title);
		game.keys("8888");
		game.key('5');
		assertEquals("canvas", game.screen());
		assertEquals(2, screen.bowling_side);
	}

	@Test
	void theLastOverEndsTheInningsAndTheSecondChasesTheTarget() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball.overs = 4;
		ball.ball_cnt = 5;
		// The first innings total of 30 is expected to become opp_score, the target, while the
		// running total and the overs reset to 0.
		screen.total_team1_runs = 30;
		dotBall(game);
		assertTrue(screen.innings_over);
		game.waitFor(() -> game.screen().equals("stats"), 10000);
		assertTrue(cricketcanvas.show_scoreboard);
		game.key('5');
		assertEquals("ingame menu", screen.current_title);
		assertEquals("next inning", screen.current_items[0]);
		game.key('5');
		assertEquals("canvas", game.screen());
		assertTrue(screen.second_innings);
		assertEquals(2, screen.ai);
		assertEquals(30, screen.opp_score);
		assertEquals(0, screen.total_team1_runs);
		assertEquals(0, ball.overs);
	}

	@Test
	void theSecondInningsEndsTheMatchWithTheResult() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		secondInnings(game);
		ball.overs = 4;
		ball.ball_cnt = 5;
		screen.opp_score = 20;
		game.bowl(5);
		game.dead();
		assertTrue(screen.match_over);
		// The first '5' on the result screen shows the scoreboard and the second returns to the
		// main menu. quickGame then starts afresh with second_innings cleared.
		game.waitFor(() -> game.screen().equals("stats") && screen.match_result, 10000);
		assertFalse(screen.innings_over);
		game.key('5');
		assertTrue(cricketcanvas.show_scoreboard);
		game.key('5');
		assertEquals("main menu", screen.current_title);
		game.quickGame(0, 1);
		assertFalse(screen.second_innings);
		assertEquals(0, screen.total_team1_runs);
		assertEquals(0, ball.overs);
	}

	@Test
	void passingTheTargetEndsTheMatchAtOnce() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		secondInnings(game);
		// the no ball's extra passes a target of 1
		game.bowl(9);
		game.dead();
		assertTrue(screen.match_over);
		// ball_cnt stays 0 because the match ends on the no ball, which scores an extra but does
		// not count as one of the over's balls.
		assertEquals(0, ball.ball_cnt);
		game.waitFor(() -> screen.match_result, 10000);
	}
}
