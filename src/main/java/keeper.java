/**
 * The wicket-keeper behind the stumps and the nine fielders, who chase, catch and return the ball.
 * Fielders stand in field coordinates (the pitch at 448, 448); the keeper in the near view.
 */
class keeper {
	cricketcanvas ch;

	int x, y;
	byte type;					// 0 standing, 8 taking the ball, 9 diving for it
	int frame_ctr;
	boolean active;
	int[] fielder_x = new int[9];
	int[] fielder_y = new int[9];

	// AGGRESSIVE 1, AGGRESSIVE 2, DEFENSIVE 1, DEFENSIVE 2
	short[][] field_x = {
			{ 420, 405, 380, 300, 320, 400, 500, 590, 560 },
			{ 420, 480, 410, 300, 400, 500, 620, 300, 720 },
			{ 250, 70, 130, 330, 570, 800, 840, 640, 300 },
			{ 80, 200, 380, 520, 760, 850, 650, 380, 520 } };
	short[][] field_y = {
			{ 380, 385, 400, 430, 520, 600, 600, 480, 240 },
			{ 380, 415, 430, 500, 620, 620, 420, 260, 600 },
			{ 220, 420, 650, 840, 840, 620, 400, 130, 530 },
			{ 380, 760, 860, 860, 700, 450, 120, 620, 620 } };
	int field = 0;

	static final int PACE = 5;		// a fielder's run a frame
	static final int REACH = 12;	// how near he must be to take the ball

	public keeper(cricketcanvas ch) {
		this.ch = ch;
	}

	public void init(int ix, int iy) {
		x = ix;
		y = iy;
		type = 0;
		frame_ctr = -3;
		active = true;
		// back to their places
		set_fielders(field + 1);
	}

	public void set_fielders(int n) {
		field = n - 1;
		for (int i = 0; i < 9; i++) {
			fielder_x[i] = field_x[field][i];
			fielder_y[i] = field_y[field][i];
		}
	}

	private int nearest() {
		ball b = ch.b;
		int best = 0;
		for (int i = 1; i < 9; i++)
			if (b.dist(fielder_x[i], fielder_y[i], b.x, b.shadow_y) < b.dist(fielder_x[best], fielder_y[best], b.x, b.shadow_y))
				best = i;
		return best;
	}

	// frames the nearest fielder needs to reach the ball
	int reach_time() {
		ball b = ch.b;
		int i = nearest();
		return b.dist(fielder_x[i], fielder_y[i], b.x, b.shadow_y) / PACE;
	}

	public void update() {
		ball b = ch.b;
		if (b.ball_state == 7) {
			// the keeper takes the ball, or dives for one wide of him
			if (type == 0)
				type = (byte) (Math.abs(b.x - (x + 7)) > 10 ? 9 : 8);
			frame_ctr++;
			if (type == 9)
				x += (b.x - (x + 7)) / 2;
		} else if (b.ball_state == 10) {
			chase();
		}
	}

	// the two fielders nearest the ball run to it; the nearest catches it in the air or stops it
	private void chase() {
		ball b = ch.b;
		int first = nearest();
		int second = -1;
		for (int i = 0; i < 9; i++)
			if (i != first && (second < 0 || b.dist(fielder_x[i], fielder_y[i], b.x, b.shadow_y) < b.dist(fielder_x[second], fielder_y[second], b.x, b.shadow_y)))
				second = i;
		run_to(first);
		run_to(second);
		int d = b.dist(fielder_x[first], fielder_y[first], b.x, b.shadow_y);
		int speed = (Math.abs(b.vx) + Math.abs(b.vy)) >> 4;
		if (d > REACH + speed / 2)
			return;
		if (b.fh > 40 << 4)
			return;
		// no catch off a free hit or a no ball: he stops it
		if (b.fh > 0 && !b.free && !b.no_ball)
			b.end_ball(0, 4);
		else
			b.fielded(fielder_x[first], fielder_y[first]);
	}

	private void run_to(int i) {
		ball b = ch.b;
		int d = b.dist(fielder_x[i], fielder_y[i], b.x, b.shadow_y);
		if (d <= PACE) {
			fielder_x[i] = b.x;
			fielder_y[i] = b.shadow_y;
		} else {
			fielder_x[i] += (b.x - fielder_x[i]) * PACE / d;
			fielder_y[i] += (b.shadow_y - fielder_y[i]) * PACE / d;
		}
	}
}
