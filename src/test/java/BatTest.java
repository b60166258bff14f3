/*
 * Plays deliveries through Game and checks the batsman's shot, its result and his steps. The
 * computer bowls in tests given 1, and in the one given 2 it bats against the player.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The batsman: his steps, his shots and the computer's batting. */
class BatTest {

	@Test
	void aWellTimedShotScores() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		screen.hint = true;
		// full and outside off: the advance off drive, lofted over the close field
		game.delivery(55, 44);
		assertEquals(7, game.ball().shots);
		// The matching key gives 2 and 4 frames left give 2 more, so q is 4 and the lofted shot
		// flies at speed 20.
		game.shot('7', 4);
		game.dead();
		assertEquals(6, screen.total_team1_runs);
		assertEquals(1, cricketcanvas.sixers[0]);
		assertEquals(2, game.ball().umpire_state);
	}

	@Test
	void theComputerPlaysAShotAtTheDelivery() {
		Game game = Game.playing(2);
		game.bowl(5);
		game.dead();
		bat bt = game.screen.bt;
		assertTrue(bt.setting_done);
		assertTrue(bt.type >= 1 && bt.type <= 9);
		assertEquals(1, ball.ball_cnt);
	}

	@Test
	void aShotKeyCountsOnceAndOnlyWhileTheBallComes() {
		Game game = Game.playing(1);
		ball b = game.ball();
		bat bt = game.screen.bt;
		game.delivery(65, 50);
		game.waitFor(() -> b.ball_state == 3, 5000);
		// Shot keys are expected to be ignored during the run-up, and after one shot because
		// setting_done is set.
		game.key('1');
		assertEquals(0, bt.type);
		assertFalse(bt.setting_done);
		game.shot('8', 30);
		game.key('1');
		assertEquals(8, bt.type);
		assertEquals(8, bt.shot_img);
	}

	@Test
	void manualStepsStayWithinTheCrease() {
		Game game = Game.playing(1);
		game.screen.hint = false;
		bat bt = game.screen.bt;
		game.nextBall();
		game.screen.keyPressed('4');
		game.pause(600);
		game.screen.keyReleased('4');
		// Steps of 2 are clamped to MIN_X..MAX_X; the end reached depends on the batsman's hand.
		assertTrue(bt.x == bat.MIN_X || bt.x == bat.MAX_X);
		int x = bt.x;
		game.pause(200);
		assertEquals(x, bt.x);
	}

	@Test
	void aDefenceStaysAtTheBatsmansFeet() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		screen.hint = true;
		game.delivery(65, 50);
		assertEquals(5, game.ball().shots);
		// Shot 5 with q of at least 2 ends the ball as a dot with no wicket.
		game.shot('5', 4);
		game.dead();
		assertEquals(0, screen.total_team1_runs);
		assertFalse(game.ball().four || game.ball().six);
		assertEquals(0, screen.wickets);
	}
}
