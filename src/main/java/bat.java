import java.util.Random;

/**
 * The batsman: his stance and steps at the crease, his shots, and the computer's batting and
 * running when the player bowls.
 */
class bat {
	cricketcanvas ch;
	Random rnd = new Random();

	int x, y;
	int run_x, run_y;			// the non-striker at the bowler's end
	byte type;					// 0 the stance, 1..9 the shot of that key
	byte shot_img;
	boolean setting_done, anim_done, active;
	boolean left, right;
	byte frame;
	// a shot sheet (batsman1.png .. batsman9.png): four frames of 24 x 44 side by side
	byte[] batting_x = { 0, 24, 48, 72 };
	byte[] batting_y = { 0, 0, 0, 0 };
	byte[] batting_w = { 24, 24, 24, 24 };
	byte[] batting_h = { 44, 44, 44, 44 };
	byte[] curr_frames = { 0, 1, 2, 3 };
	byte[] curr_x = { 0, 0, 0, 0 };
	byte[] curr_y = { 0, 0, 0, 0 };

	static final int MIN_X = 46, MAX_X = 70;	// how far he steps across the crease
	int key_rem;				// frames the ball still had to come when the shot was chosen
	int ai_rem;					// when the computer plays its shot
	byte ai_shot;				// and which
	int wait;

	public bat(cricketcanvas ch) {
		this.ch = ch;
	}

	private int rand(int n) {
		return Math.abs(rnd.nextInt() % n);
	}

	public void init(int ix, int iy) {
		x = ix;
		y = iy;
		type = 0;
		frame = -1;
		setting_done = false;
		anim_done = false;
		left = false;
		right = false;
		active = true;
		run_x = 80;
		run_y = 55;
		ai_rem = 0;
		wait = 0;
	}

	// the middle of the batsman, where he meets the ball
	int bat_line() {
		if (ch.batsmen_hand == cricketcanvas.RIGHT_BAT)
			return x + 10;
		return ch.width - x - 10;
	}

	public void set_bat_type(int key) {
		if (setting_done)
			return;
		type = (byte) key;
		shot_img = (byte) key;
		setting_done = true;
		anim_done = false;
		frame = 0;
		wait = 0;
		key_rem = ch.b.remaining();
	}

	// a step towards the screen's left (dir -1) or right (dir 1)
	private void step(int dir) {
		if (ch.batsmen_hand != cricketcanvas.RIGHT_BAT)
			dir = -dir;
		x = Math.max(MIN_X, Math.min(MAX_X, x + 2 * dir));
	}

	public void update() {
		ball b = ch.b;
		if (setting_done) {
			if (!anim_done && ++wait % 2 == 0) {
				if (frame < curr_frames.length - 1)
					frame++;
				else
					anim_done = true;
			}
		} else if (b.ball_state == 1 || b.ball_state == 3) {
			if (ch.hint || ch.ai == cricketcanvas.AI_BATTING) {
				// the ideal position, by himself
				int d = b.line() - bat_line();
				if (d > 1)
					step(1);
				else if (d < -1)
					step(-1);
			} else if (left) {
				step(-1);
			} else if (right) {
				step(1);
			}
		} else if (ch.ai == cricketcanvas.AI_BATTING && b.ball_state == 5) {
			if (ai_rem == 0)
				ai_rem = choose();
			if (b.remaining() <= ai_rem)
				set_bat_type(ai_shot);
		}
		if (ch.ai == cricketcanvas.AI_BATTING && b.ball_state >= 10 && b.ball_state <= 12)
			ai_run();
	}

	/**
	 * The computer's shot for this delivery by opp_team_nature and by how good the delivery is;
	 * returns when it plays it, the better the delivery the less well timed.
	 */
	private int choose() {
		ball b = ch.b;
		int good = 0;
		if (b.force >= 6)
			good++;
		if (b.swing != 0)
			good++;
		if (b.line() >= ball.STUMPS_L && b.line() <= ball.STUMPS_R)
			good++;
		byte ideal = b.shots;
		int row = (ideal - 1) / 3;
		int col = (ideal - 1) % 3;
		ai_shot = ideal;
		int r = rand(10);
		if (ch.opp_team_nature == cricketcanvas.AGGRESSIVE) {
			// attacking, and lofted where the ball is full or short
			if (r < 6) {
				if (row == 0)
					ai_shot = 3;
				else if (row == 2)
					ai_shot = (byte) (col == 0 ? 7 : (col == 2 ? 9 : 8));
				else if (col == 1)
					ai_shot = 8;
			}
		} else if (ch.opp_team_nature == cricketcanvas.DEFENSIVE) {
			if (r < 3 + 2 * good)
				ai_shot = (byte) (row == 0 ? 2 : 5);
		} else if (good >= 2 && r < 4) {
			ai_shot = (byte) (row == 0 ? 2 : 5);
		}
		int err = good + (ch.opp_team_nature == cricketcanvas.AGGRESSIVE ? 1 : 0);
		return Math.max(1, 4 + rand(2 * err + 1) - err);
	}

	// the computer runs only when the run is safe: the ball is far enough from the stumps
	private void ai_run() {
		ball b = ch.b;
		if (ch.take_run || ch.go_back || !ch.safe)
			return;
		int d = b.dist(b.x, b.shadow_y, ball.STUMPS_FX, ball.STUMPS_FY) / 24;
		if (b.ball_state == 10)
			d += 8 + ch.kp.reach_time();
		else if (b.ball_state == 11)
			d += 6 - b.wait;
		if (d > 16 && b.pann_start)
			ch.take_run = true;
	}
}
