/*
 * Each test drives the game through the Game helper by pressing soft keys (LSK, RSK) and digit
 * keys, then checks the screen name or the title and items of the current menu. In the menus
 * shown, '8' steps down, '2' steps up, '5' selects, RSK goes back and LSK confirms. The start runs
 * from the sound prompt through the splash to the main menu. The settings test makes a second
 * cricket instance to read the saved hint setting back.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Start, settings, instructions, about and exit. */
class MenuTest {

	@Test
	void startShowsLogoSoundPromptSplashAndMenu() {
		Game game = Game.start();
		assertEquals("sound", game.screen());
		game.key(Game.LSK);
		assertEquals("splash", game.screen());
		assertTrue(game.screen.sndFlag);
		assertTrue(game.screen.soundController.playing);
		game.key('5');
		assertEquals("menu", game.screen());
		assertEquals("main menu", game.screen.current_title);

		// Declining sound with RSK still reaches the splash, and after a 200 ms pause the sound
		// controller is not playing.
		game = Game.start();
		game.key(Game.RSK);
		assertEquals("splash", game.screen());
		game.pause(200);
		assertFalse(game.screen.soundController.playing);
	}

	@Test
	void settingsToggleAndTheBattingSettingIsSavedOnExit() {
		Game game = Game.atMenu();
		game.key('8');
		game.key('5');
		assertEquals("settings", game.screen.current_title);
		game.key('5');
		assertTrue(game.screen.sndFlag);
		game.key('5');
		assertFalse(game.screen.sndFlag);
		// The hint value is read first so that the toggle check holds whichever value the store
		// started with.
		boolean hint = game.screen.hint;
		game.key('8');
		game.key('5');
		assertEquals(!hint, game.screen.hint);
		game.key(Game.RSK);
		assertEquals("main menu", game.screen.current_title);
		game.keys("8888");
		game.key('5');
		assertEquals("exit", game.screen.current_title);
		game.key(Game.LSK);

		// read back at the next start, from the same record store
		cricket next = new cricket();
		assertEquals(!hint, next.screen.hint);
		// The second instance is stopped the same way exit stops the first, by clearing running.
		next.screen.running = false;
	}

	@Test
	void instructionsAndAboutPageAndReturn() {
		Game game = Game.atMenu();
		game.keys("88");
		game.key('5');
		assertEquals("form", game.screen());
		game.key('8');
		// In the instructions form, '8' pages to the end, so start equals maxDis, and '2' pages
		// back to 0.
		assertEquals(game.screen.maxDis, game.screen.start);
		game.key('2');
		assertEquals(0, game.screen.start);
		game.key(Game.RSK);
		assertEquals("menu", game.screen());

		game.keys("888");
		game.key('5');
		assertEquals("about", game.screen());
		assertTrue(java.util.Arrays.asList(game.screen.text_lines).contains("Version:1.0.0 "));
		// a word as wide as the line stands on a line of its own
		String word = new String(new char[40]).replace('\0', 'W');
		// The preemptive timeout fails the test if append does not return within five seconds on a
		// word that cannot be split.
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> game.screen.append(word));
		assertEquals(word + " ", game.screen.text_lines[game.screen.text_lines.length - 1]);
		game.key(Game.RSK);
		assertEquals("main menu", game.screen.current_title);
	}

	@Test
	void exitAsksAndNoReturnsYesEnds() {
		Game game = Game.atMenu();
		game.key(Game.RSK);
		assertEquals("exit", game.screen.current_title);
		game.key(Game.RSK);
		assertEquals("main menu", game.screen.current_title);
		game.keys("8888");
		game.key('5');
		assertEquals("exit", game.screen.current_title);
		game.key(Game.LSK);
		assertFalse(game.screen.running);
	}
}
