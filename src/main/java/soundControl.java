import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's music. Index 0 is the looping menu music.
 */
class soundControl {
	cricketcanvas ch;
	Player player;
	String[] sounds = { "/menu.wav" };

	public soundControl(cricketcanvas ch) {
		this.ch = ch;
	}

	// plays only while sound is on, and not again while it is already playing
	public void playWavSound(int index) {
		if (!ch.sndFlag || player != null) {
			return;
		}
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(sounds[index]), "audio/x-wav");
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
			// a phone without a sound line keeps the player, so it is not created again on
			// every pass of the run loop
		}
	}

	public void stopSound() {
		if (player == null) {
			return;
		}
		try {
			player.close();
		} catch (Exception e) {
		}
		player = null;
	}
}
