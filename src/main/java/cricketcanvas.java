/*
 * Runs a two-team cricket match on a MIDP Canvas, with its menus, settings, toss, statistics and
 * text screens. A loop thread started by the constructor runs run(), which advances the ball, bat
 * and keeper objects b, bt and kp while run is true, manages menu sound and calls repaint; paint
 * then draws the screen named by main.screentype. Key input arrives in keyPressed and keyReleased,
 * which map directional game actions onto number keys and route them by main.screentype to
 * menukeyPressed, statskeyPressed, canvaskeyPressed or aboutkeyPressed, or to softkey1 and
 * softkey2. Match state lives in instance fields and in static per-player arrays that new_game
 * allocates and getteamplayers refills for whichever team is needed. loadobjects must create b, bt
 * and kp before new_game or any key past the logo screen, and loadImages must load the font strips
 * before drawStr runs.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas implements Runnable {

    
    /**
     * Content box shared by paintCommonMenu, paintform and the stats screens; with the 176 by 208
     * screen the constructor yields x 5, y 18, width 166 and height 174.
     */
    short boxX;                     // (Set in Constructor) //
    short boxW;
    short boxY;
    short boxH;
    
    /**
     * stripH is the height of one menu row, the title strip and the soft-key bar; flagW and flagH
     * are one cell of flags.png, whose cell for team t starts at x t * flagW.
     */
    short stripH = 8; 
    short flagW = 12;
    short flagH = 9;
    /**
     * draw_bowler mirrors a left-arm bowler across width, so a frame at x and w pixels wide lands
     * at width - x - w; drawBatsman and drawNonstriker mirror across the same 128 written as a
     * literal.
     */
    short width = 128; 
    short height = 128;

    /**
     * Widest line strLen may build before wrapping; the constructor sets it to boxW - boxX, which
     * is 161.
     */
    int linewidth;
    /**
     * While true, paintcanvas draws the PRESS 5 box and then clears the flag, so the box stays
     * only on frames where drawUmpire or paintcanvas set it again because the delivery is idle;
     * setSoftkey also reads it before offering options.
     */
    boolean press5tostart = true;
    
    /**
     * Colour values for menus, borders and highlights; GRAYLINE copies COLOR_MENU_LINE when the
     * object is built.
     */
    int COLOR_MENU_LINE = 0x01ADAD;
    int COLOR_BG_BORDER = 0x81EBFB;
    int COLOR_BG_BORDER_ORANGE = 0xCC8800;
    int COLOR_BG_BORDER_BLUE_NEW = 0x01AEAE;
    int COLOR_TEXT_BG_HIGHLIGHT = 0x01ADAD;
    int COLOR_MENU_BG = 0xD5FFFF;
    int COLOR_MENU_TITLE_BG_COLOR = 0xFFFFFF;
    int GRAYLINE = COLOR_MENU_LINE;
    int GROUNDCOLOR  = 0x658229;

    boolean sound_sel;
    soundControl soundController;
    cricket main;
    /**
     * While true, menukeyPressed answers only the confirm and cancel keys, and paintMenu shows the
     * lost-game warning when current_title is continue.
     */
    boolean disp_newgame = false;
    short score;
    /**
     * Logical drawing area; full-screen fills and most clip rectangles use these values rather
     * than getWidth and getHeight.
     */
    int SCREEN_WIDTH = 176;

    int SCREEN_HEIGHT = 208;
    /**
     * Key codes of the left and right soft keys; keyPressed and keyReleased also treat codes 6 and
     * 7 as soft keys.
     */
    public final int SOFTKEY1 = -6;
    public final int SOFTKEY2 = -7;
    /**
     * Translation used while painting the play scene; clip rectangles of -TX, -TY, SCREEN_WIDTH +
     * TX, SCREEN_HEIGHT + TY then cover the whole screen in translated coordinates.
     */
    int TX = 24;
    int TY = 16;
    long last_paint;
    Thread thread;
    Random rnd = new Random();
    boolean gameover;
    /**
     * running keeps the run loop alive, while run decides whether each pass advances the game
     * objects; hideNotify and keyPressed change both.
     */
    boolean running = true;
    boolean run;
    /**
     * Ball, bat and keeper objects built by loadobjects; most input, paint and loop code reads b,
     * so it must exist before those paths run.
     */
    ball b;
    bat bt;
    keeper kp;

    boolean first;
    /**
     * Static runner positions along the pitch used by runner_update, translate and paintAerial;
     * player1_y and player2_y move in opposite directions between start_y and end_y.
     */
    static byte start_x = 3;
    static byte start_y = 2;
    static byte player1_y = 3;
    static byte player2_y = 27;
    static byte end_x = 16;
    static byte end_y = 29;
    /**
     * Running state: take_run moves the runners toward the other crease, go_back turns them
     * around, safe marks a runner near a crease and runs_taken counts completed runs, its parity
     * giving the direction of the next run.
     */
    boolean go_back;
    boolean safe;
    byte runs_taken;
    boolean take_run;
    byte cntr = 0;
    boolean show_runner;
    /**
     * Gates all handling in keyReleased.
     */
    boolean keypress = true;
    boolean loading = true;
    boolean isloading;
    /**
     * Index of the highlighted entry in current_items; the menu handlers wrap it at both ends.
     */
    byte point;
    boolean cont;
    /**
     * Parallel arrays indexed by your_team and opp_team; no_of_teams must stay equal to their
     * length, since the team cycling in menukeyPressed wraps at no_of_teams - 1.
     */
    String team[] = { "INDIA", "SRI LANKA" };
    String sc_team[] = { "IND", "SL" };
    byte your_team;
    byte opp_team;
    byte no_of_teams = 2;
    /**
     * Index into the four field names of paint_field_setting_menu; kp.set_fielders receives
     * field_point + 1, so values 0 to 3 give layouts 1 to 4.
     */
    byte field_point;
    boolean sel_bats;
    boolean sel_bowl;
    /**
     * Name of the current menu screen; paintMenu, menukeyPressed, softkey1 and softkey2 branch on
     * it to pick drawing and navigation.
     */
    String current_title;
    String[] current_items;
    Image logo;
    Image jump;
    Image splash;
    Image[] font;
    /**
     * Paint counter for the logo screen: paintLogo shows one image up to 40, the other up to 79
     * and moves to the sound prompt at 80.
     */
    int loadedMedia = 0;
    /**
     * start is the first text_lines entry paintform shows; maxDis is the paging step used by
     * aboutkeyPressed.
     */
    short start;
    byte maxDis = 6;

    /**
     * With AI_BOWLING the bowlers come from opp_team and the number keys choose shots; with
     * AI_BATTING the bowlers come from your_team and the keys aim the pitch marker and set swing.
     */
    public static final byte AI_BOWLING = 1;
    public static final byte AI_BATTING = 2;
    public static final byte LEFT_BAT = 1;
    public static final byte RIGHT_BAT = 2;
    public static final byte LEFT_BOWL = 1;
    public static final byte RIGHT_BOWL = 2;
    public static final byte BOWL_OVER = 1;
    public static final byte BOWL_AROUND = 2;
    public static final byte AGGRESSIVE = 1;
    public static final byte MODERATE = 2;
    public static final byte DEFENSIVE = 3;
    /**
     * Bowler kinds stored in the spinner arrays; this class only compares them with MEDIUM, where
     * a value above MEDIUM selects bowler sprite set 1.
     */
    public static final byte FAST = 1;
    public static final byte MEDIUM = 2;
    public static final byte FTOS = 3;
    public static final byte FTLS = 4;
    public static final byte PTOS = 5;
    public static final byte PTLS = 6;
    String result;

    byte ai = AI_BATTING;
    byte batsmen_hand = RIGHT_BAT;
    byte bowler_hand = RIGHT_BOWL;
    byte bowling_side = BOWL_OVER;
    /**
     * Batsman frame used while standing; run resets battap to it whenever the ball is idle.
     */
    byte stand_frame = 1;
    /**
     * battap is the tapping counter advanced by run; bat_index picks one of two idle frames, and
     * tap_x, bat_x1, bat_w1 and bat_h1 give that frame's screen nudge, sheet x, width and height
     * in batsman1.
     */
    byte battap = 0;
    byte bat_index = 0;
    byte[] tap_x = { -1, 0 };
    byte[] bat_x1 = { 0, 21 };
    byte[] bat_w1 = { 21, 20 };
    byte[] bat_h1 = { 44, 44 };
    /**
     * Static player tables: players, can_bowl, right_hand and spinner are swapped wholesale by
     * getteamplayers, while the stat arrays below are allocated with 11 entries by new_game.
     */
    static String [] players;
    static short runs[];
    static short fours[];
    static short sixers[];
    static short balls_faced[];
    String current_team;
    String current_opp;
    static boolean batted[];
    /**
     * Indices into players of the bowler now bowling, the last one set and the one due next;
     * bowler_select swaps curr_bowler and next_bowler at each change.
     */
    byte curr_bowler;
    byte prev_bowler;
    byte next_bowler;
    short last_over_runs = 0;
    short prev_total = 0;
    static short bowler_runs[];
    static short bowler_overs[];
    static short bowler_wickets[];
    /**
     * Runs, including extras, and extras alone for the side now batting; update_batsman_runs and
     * update_extras add to them.
     */
    short total_team1_extras;
    short total_team1_runs;
    /**
     * curr_number is the striker's index; one and zero hold the indices of the two batsmen at the
     * crease, which batsman_out advances.
     */
    short curr_number;
    short prev_number;
    short next_number;
    short one;
    short zero; 
    /**
     * Bowling sides bowler_select uses after the first two overs, tmp_side1 on even overs and
     * tmp_side2 on odd ones.
     */
    byte tmp_side1;
    byte tmp_side2;
    /**
     * Static flags choosing which page paintstats draws: bowling figures, batting figures or the
     * scoreboard.
     */
    static boolean bowlerstats;
    static boolean batsmanstats;
    static boolean show_scoreboard;
    static boolean scrFlag;
    short wickets;
    static boolean out[]; 

    /**
     * Selected row in the change-bowler list; statskeyPressed wraps it over new_bowler's size.
     */
    short bowler_point = 0;
    boolean change_bowler;
    static boolean can_bowl[];
    static boolean right_hand[];
    static boolean bowl_over[];
    static byte spinner[];
    /**
     * How each batsman was dismissed; paintstats shows codes 1 to 4 as B, L, R and C and draws
     * nothing for 0.
     */
    static short out_nature[];

    String out_detail;
    /**
     * Overs per innings, set to 5, 10, 20 or 50 on the overs screen; each bowler may bowl
     * max_overs / 5 of them.
     */
    short max_overs = 10;
    boolean innings_over;
    boolean second_innings;

    /**
     * Player indices, as Integer, that may bowl this innings; get_bowlers fills it with six, and
     * bowler_select removes a bowler once his quota is used.
     */
    static Vector new_bowler = new Vector(2);
    static Vector bowler_sel = new Vector();    
    /**
     * Batting style chosen by set_opp_team_nature from the match length and over count.
     */
    byte opp_team_nature = AGGRESSIVE;
    String last_out = "";

    Image bgHeader;
    /**
     * First-innings total; drawHud and paintDummy show the target as opp_score + 1 in the second
     * innings.
     */
    short opp_score;
    boolean quick_match;
    boolean match_result;
    short wickets_fall;
    boolean match_over;
    boolean from_stats;
    static String [] contender;
    static String [] contender_team; 
    static String Winning_team;
    static short contender_points[];
    String match_winner;
    boolean man_ofthe_match;
    short winner;
    byte prev_opt;
    /**
     * Rows scrolled on the scoreboard and batting pages.
     */
    byte scroll_point;
    byte scroll_bat_point;
    /**
     * Vertical shift applied to the main menu layout.
     */
    short adjustY = 52;
    short adjustW = 43;
    
    /**
     * Sprite sheets and backgrounds loaded on demand by the paint methods and dropped again by
     * unloadMenu, unloadImages and the paint methods themselves to keep memory low.
     */
    Image flags;
    Image pitch;
    Image balls;
    Image keeper_2;
    Image baller;
    Image batsman;
    Image umpire;
    Image imgKeeper0; 
    Image imgKeeper1;
    Image imgKeeper2; 
    Image imgBatsman0;
    Image imgBatsman1;
    Image imgBatsman2;
    Image imgBatsman3;
    Image imgBatsman4;
    Image imgBatsman5;
    Image imgBatsman6;
    Image imgBatsman7;
    Image imgBatsman8;
    Image imgBatsman9;
    Image imgBowler;
    Image batsman1;
    Image runner;
    Image stadium;
    public static final int BLACK = 0;
    public static final int WHITE = 1;

    // Alignment
    public static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;
    public static final int TOP_RIGHT = Graphics.TOP | Graphics.RIGHT;
    public static final int TOP_HCENTER = Graphics.TOP | Graphics.HCENTER;
    public static final int BOTTOM_LEFT = Graphics.BOTTOM | Graphics.LEFT;
    public static final int BOTTOM_RIGHT = Graphics.BOTTOM | Graphics.RIGHT;
    public static final int BOTTOM_HCENTER = Graphics.BOTTOM | Graphics.HCENTER;
    int gap = 1;
    int noofchar;
    /**
     * font_X is each glyph's x position in the font strip and font_W its width, both indexed by
     * character code minus 33, so index 0 is the glyph for '!'; drawStr upper-cases text first, so
     * only upper-case glyphs are looked up.
     */
    int[] font_X = new int[] {0, 1, 4, 9, 12, 15, 18, 19, 21, 23, 26, 29, 30, 32, 33, 36, 40, 42, 45, 49, 53, 57, 61, 65, 69, 73,
                                74, 75, 77, 79, 81, 84, 88, 92, 96, 100, 104, 108, 112, 116, 120, 123, 127, 130, 133, 138, 143, 147,
                                151, 155, 159, 163, 168, 172, 175, 180, 183, 186, 189, 191, 193, 196, 199, 202, 203, 206, 209, 214};
    int[] font_W = new int[] {1, 3, 5, 3, 3, 3, 1, 2, 2, 3, 3, 1, 2, 1, 3, 4, 2, 3, 4, 4, 4, 4, 4, 4, 4, 1, 1, 2, 2, 2, 3, 4, 4, 4, 4, 
                            4, 4, 4, 4, 4, 3, 4, 3, 3, 5, 5, 4, 4, 4, 4, 4, 5, 4, 3, 5, 3, 3, 3, 2, 2, 3, 3, 3, 1, 3, 3, 5, 7};
    Image fntImage;
    Image smallmeter;
    boolean hideflag = false;
    boolean showflag = false;
    /**
     * Number of entries in text_lines; fillStrArray relies on it matching the array length.
     */
    short incD = 0;
    String text_lines[];
    boolean ticker;  
    int x_disp = SCREEN_WIDTH;
    int string_width;
    boolean sndFlag = false;
    boolean hint = true;
    boolean win = false;

    
    byte settings_point = 0;
   
    int keyDail;
    int splashctr = 0;
    /**
     * Set by hideNotify and by key code -11; while set, run waits an extra 100 ms per pass, paint
     * covers the screen with interruptMessage, and keyPressed waits for 5 or FIRE.
     */
    boolean binterruptOccured = false;
    boolean blinkPress5 = false;
    String interruptMessage = "Press 5 to continue.";
    byte menuscroll = 0;
    int FIELDER_COLOR = 0xFF1A00;
    int BALL_COLOR = 0xFFFFFF;
    int SHADOW_COLOR = 0x465C25;
    /**
     * keyPressed ignores every key unless BsubM or b.over_end is true, and setSoftkey blanks both
     * labels in the same case; paintMenu and paintSubmenu set it.
     */
    boolean BsubM = true;
    /**
     * Rows on one scoreboard page.
     */
    int no_of_items = 11;
    boolean tmp_stats = false;
    /**
     * duck_x is the scrolling x of the duck sprite and duck_ctr its frame counter; showDuck resets
     * both once the sprite leaves the screen.
     */
    int duck_x = SCREEN_WIDTH;
    short duck_ctr = 0;
    Image img_duck;
    /**
     * flash_ctr counts frames of the banner drawn by animFlash and anim_done marks it finished;
     * resetAni clears both.
     */
    byte flash_ctr = 0;
    boolean anim_done = false;
    int temp_w = SCREEN_WIDTH;
    /**
     * Meter needle sprites indexed by b.swing + 2, so swing -2 to 2 selects entries 0 to 4:
     * swing_x and swing_y place the sprite, while sprite_x, sprite_y, sprite_w and sprite_h cut it
     * from smallmeter.
     */
    byte[] swing_x = { 10, 15, 19, 24, 25 };
    byte[] swing_y = { 12, 7, 2, 7, 11 };
    byte[] sprite_x = { 15, 8, 0, 37, 25 };
    byte sprite_y = 28;
    byte[] sprite_w = { 10, 7, 8, 7, 10 };
    byte[] sprite_h = { 7, 9, 13, 9, 7 };
    byte temp_shot = 0;
    /**
     * paintAerial divides game x by x_fact and y by y_fact and adds st_x and st_y; the keeper and
     * bowler dots sit at fixed points, keeper_x 89 and keeper_y 117 for example.
     */
    short x_fact = 7;
    short y_fact = 10;
    short st_x = 26;
    short st_y = 87;
    int keeper_x = st_x + 63;
    int keeper_y = st_y + 30;
    int bowler_x = st_x + 60;
    int bowler_y = st_y + 55;
    Image Fstadium;
    Image Fpitch;

    /**
     * Sets full-screen mode, derives the content box, starts on the main menu with teams 0 and 1
     * and starts the loop thread; thread.start comes last so the menu state the loop reads is
     * already in place.
     */
    public cricketcanvas(cricket main) {
        this.setFullScreenMode(true);
        boxX = 5;
        boxW = (short) (SCREEN_WIDTH - 10);
        boxY = 18;
        boxH = (short) (SCREEN_HEIGHT - 34);
        linewidth = boxW - boxX;
        
        String[] main_menu_items = { "Quick Game", "Settings", "Instructions", "About", "Exit" };

        this.main = main;
        
        current_title = "main menu";
        point = 0;
        current_items = main_menu_items;
        your_team = 0;
        opp_team = 1;
        contender = new String[4];
        man_ofthe_match = false;
        contender_points = new short[4];
        contender_team = new String[4];
        winner = 0;
        one = 1;
        zero = 0;
        curr_number = zero;
        prev_total = 0;
        last_over_runs = 0;
        thread = new Thread(this);
        thread.start();
    }
    
    /**
     * Measures text in the bitmap font the way drawStr lays it out: each glyph adds its font_W
     * width plus a gap of 1, the 169 glyph adds 7 plus 1, a space adds 5, and one more gap ends
     * the string. For AB the result is W(A) + 1 + W(B) + 1 + 1, one pixel more than drawStr
     * advances.
     */
    public int getStringWidth(String s) {
        s = s.toUpperCase();
        int stringWidth = 0;
        int gap = 1;
        int strLength = s.length();
        for (int i = 0; i < strLength; i++) {
            char ch = s.charAt(i);
            if(ch != ' ') {
                // A character outside the table makes the index fail; the exception is swallowed,
                // so that character adds only the gap.
                try {
                    if(ch == (char) 169) {
                        stringWidth += 7;
                    } else {
                        stringWidth += font_W[ch - 33];
                    }
                } catch (Exception e) {
                }
                stringWidth += gap;
            } else {
                stringWidth += 5;
            }
        }
        
        stringWidth += gap;
        return stringWidth;
    }
    
    /**
     * Draws text with the bitmap font strips: for each glyph the clip is set to the glyph's cell
     * and the whole strip is drawn shifted left by font_X, so only that glyph shows. color 0 picks
     * font[0] from /font_b.png and 1 picks font[1] from /font_w.png; an anchor other than the six
     * handled leaves the start at 0, 0.
     */
    public void drawStr(Graphics g, int color, String str, int posX, int posY, int anchor) {
        int x1 = 0, y1 = 0;
        str = str.toUpperCase();
        int stringWidth = getStringWidth(str);
        int stringHeight = font[color].getHeight();
        // Centered anchors start half the width left of posX, so a 40-pixel string at posX 88
        // starts at 68; right anchors start a full width left.
        switch (anchor) {
            case TOP_HCENTER:
            case BOTTOM_HCENTER:
                x1 = posX - (stringWidth >> 1);
                break;
            case TOP_LEFT:
            case BOTTOM_LEFT:
                x1 = posX;
                break;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                x1 = posX - stringWidth;
                break;
        }
        // Bottom anchors lift the text by the font strip height so it ends at posY.
        switch (anchor) {
            case TOP_HCENTER:
            case TOP_LEFT:
            case TOP_RIGHT:
                y1 = posY;
                break;
            case BOTTOM_HCENTER:
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                y1 = posY - stringHeight;
                break;
        }
        noofchar = str.length();
        for (int i = 0; i < noofchar; i++) {
            char ch = str.charAt(i);
            if (ch != ' ') {
                if (ch == (char) 169) {
                    // the copyright glyph sits at the end of the font strip
                    g.setClip(x1, y1, 7, 7);
                    g.drawImage(font[color], x1 - 214, y1, TOP_LEFT);
                    x1 += 7 + gap;
                } else {
                    // Clipping to one cell and drawing at x1 - font_X puts that glyph's left edge
                    // at x1.
                    g.setClip(x1, y1, font_W[ch - 33], stringHeight);
                    g.drawImage(font[color], x1 - font_X[ch - 33], y1, TOP_LEFT);
                    x1 = x1 + font_W[ch - 33] + gap;
                }
                // Restoring the full clip keeps the next glyph and later drawing from being cut to
                // this cell.
                g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
            } else {
                x1 = x1 + 5;// space length
            }
        }
    }
    
    /**
     * Starts a match from the menu: clears run first so the loop thread stops updating, drops menu
     * images, rebuilds state in new_game, clears innings and free-hit flags and then turns updates
     * back on.
     */
    public void newGame() {
        run = false;
        loading = false;
        unloadMenu();
        new_game();
        loading = true;
        second_innings = false;
        innings_over = false;
        b.freehit=false;
        b.freehit_restriction=false;
        run = true;
    }
    
    /**
     * Allocates fresh stat arrays, opens with batsmen 0 and 1 and bowlers 10 then 9, loads the
     * bowling team to read its first bowler's sprite set and hand, then loads the batting team so
     * the static arrays describe the batsmen. b, bt and kp must already exist.
     */
    public void new_game() {
        last_out = "";
        players = new String[11];
        out = new boolean[11];
        out_nature = new short[11];
        batted = new boolean[11];
        runs = new short[11];
        fours = new short[11];
        sixers = new short[11];
        balls_faced = new short[11];
        bowler_runs = new short[11];
        bowler_wickets = new short[11];
        bowler_overs = new short[11];
        can_bowl = new boolean[11];
        right_hand = new boolean[12];
        bowl_over = new boolean[11];
        spinner = new byte[11];
        one = 1;
        zero = 0;
        curr_number = zero;
        bowlerstats = false;
        batsmanstats = false;
        show_scoreboard = false;
        bowler_point = 0;
        // The openers count as having batted so the scoreboard lists them from the first ball.
        batted[0] = true;
        batted[1] = true;
        total_team1_runs = 0;
        wickets = 0;
        total_team1_extras = 0;
        ball.ball_cnt = 0;
        ball.overs = 0;
        b.ball_state = 0;
        b.init(44, 64);
        bt.init(58, -1);
        kp.init(59, 0);
        curr_bowler = 10;
        prev_bowler = curr_bowler;
        // Marking the opening bowler lets the bowling page list him before he completes an over.
        bowl_over[curr_bowler] = true;
        next_bowler = 9;
        b.umpire_state = 0;
        b.pop_up = false;
        prev_number = 5;
        // A new Vector keeps get_bowlers from appending to the previous match's list.
        new_bowler = new Vector(2);
        String current_opp = "";
        // Under AI_BOWLING the bowlers come from opp_team and the batsmen from your_team,
        // otherwise the reverse. The second getteamplayers call replaces the static arrays, so the
        // bowler's spinner value and hand are read before it.
        if (ai == AI_BOWLING) {
            getteamplayers(team[opp_team]);
            current_opp = team[opp_team];
            get_bowlers(current_opp);
                if (spinner[curr_bowler] > MEDIUM) {
                    b.set_bowler(1);
                } else {
                    b.set_bowler(0);
                }
                if (right_hand[curr_bowler]) {
                    bowler_hand = RIGHT_BOWL;
                } else {
                    bowler_hand = LEFT_BOWL;
                }
            bowling_side = BOWL_OVER;
            getteamplayers(team[your_team]);
        } else {   
            getteamplayers(team[your_team]);
            current_opp = team[your_team];
            get_bowlers(current_opp);
                if (spinner[curr_bowler] > MEDIUM) {
                    b.set_bowler(1);
                } else {
                    b.set_bowler(0);
                }
                if (right_hand[curr_bowler]) {
                    bowler_hand = RIGHT_BOWL;
                } else {
                    bowler_hand = LEFT_BOWL;
                }
            bowling_side = BOWL_OVER;
            getteamplayers(team[opp_team]);
        }   
        one = 1;
        zero = 0;
        curr_number = zero;
        // right_hand now belongs to the batting team, so it gives the opening striker's hand.
        if (right_hand[curr_number]) {
            batsmen_hand = RIGHT_BAT;
        } else {
            batsmen_hand = LEFT_BAT;
        }
        innings_over = false;
        quick_match = false;
        match_result = false;
        match_over = false;
        wickets_fall = 0;
        match_over = false;
        contender[2] = "";
        contender[3] = "";
        contender_team[2] = "";
        contender_team[3] = "";
        Winning_team = "";
        contender_points[2] = 0;
        contender_points[3] = 0;
        // Field layout 1 is the default, matching field_point 0.
        kp.set_fielders(1);
        field_point = 0;
        prev_opt = field_point;
        tmp_side1 = BOWL_OVER;
        tmp_side2 = BOWL_OVER;
        prev_total = 0;
        last_over_runs = 0;
        winner = 0;
        man_ofthe_match = false;
        scroll_point = 0;
    }
    
    /**
     * Called when the canvas is shown again: restarts menu music only if it was hidden while on
     * the menu or splash and not over one of the listed dialogs, then resumes updates on any
     * screen but the logo.
     */
    public void showNotify() {
        if (hideflag && (main.screentype.equals("menu") || main.screentype.equals("splash")) && !current_title.equals("exit") && !current_title.equals("quit") && !current_title.equals("statistics") && !current_title.equals("ingame menu") && !current_title.equals("options") && !current_title.equals("field_setting_menu")) {
            soundController.playWavSound(0);  
        }
        if (!main.screentype.equals("logo")) {
            run = true;
        }
        hideflag = false;
    }
    
    /**
     * Called when the canvas is hidden: stops updates, flags the interrupt and stops sound. During
     * play before the over ends, with BsubM false the loop ends and thread is cleared so
     * keyPressed builds a new one; with BsubM true play is paused into the main menu with a Resume
     * entry and game images are freed.
     */
    public void hideNotify() {
        run = false;
        binterruptOccured = true;
        if (main.screentype.equals("canvas") && !b.over_end && !BsubM) {
            thread = null;
            running = false;
        }
        
        soundController.stopSound();        
        
        if (!main.screentype.equals("stats")) {
            run = false;
        }
        if (main.screentype.equals("canvas") && !b.over_end && BsubM) {
            cont = true;
            run = false;
            main.screentype = "menu";
            current_title = "main menu";
            String[] main_cont_items = { "Resume", "Quick Game", "Settings", "Instructions", "About", "Exit" };
            current_items = main_cont_items;
            unloadImages();
            resetAni();
            repaint();
        }
        hideflag = true;
    }
    
    /**
     * Builds the ball, bat, keeper and sound objects, each given this canvas, and selects field
     * layout 1; new_game, hideNotify and keyPressed past the logo screen all read b, so this must
     * run first.
     */
    final void loadobjects() {
        b = new ball(this);
        bt = new bat(this);
        kp = new keeper(this);
        soundController = new soundControl(this);
        kp.set_fielders(1);
        field_point = 0;
        prev_opt = field_point;
    }
    
    /**
     * Appends the team's six bowlers, as player indices, to new_bowler, with an unknown name
     * falling back to the last list. Order matters: bowler_select takes the first eligible entry
     * and the change-bowler screen lists them in this order. Appending twice would duplicate
     * entries, so callers start from an empty Vector.
     */
    private final void get_bowlers(String current_opp) {
        if (current_opp == "INDIA") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(0));
            new_bowler.addElement(new Integer(1));
        } else if (current_opp == "PAKISTAN") {
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(4));
            new_bowler.addElement(new Integer(1));
            new_bowler.addElement(new Integer(7));
        } else if (current_opp == "AUSTRALIA") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(5));
            new_bowler.addElement(new Integer(4));
        } else if (current_opp == "SOUTH AFRICA") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(3));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(6));
        } else if (current_opp == "WEST INDIES") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(5));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(3));
        } else if (current_opp == "ENGLAND") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(4));
            new_bowler.addElement(new Integer(3));
        } else if (current_opp == "SRI LANKA") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(4));
            new_bowler.addElement(new Integer(0));
        } else if (current_opp == "NEW ZEALAND") {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(5));
            new_bowler.addElement(new Integer(2));
        } else if (current_opp == "BANGLADESH") {
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(6));
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(0));
            new_bowler.addElement(new Integer(2));
        } else {
            new_bowler.addElement(new Integer(10));
            new_bowler.addElement(new Integer(9));
            new_bowler.addElement(new Integer(8));
            new_bowler.addElement(new Integer(7));
            new_bowler.addElement(new Integer(1));
            new_bowler.addElement(new Integer(4));
        }
    }


	/**
	 * Resets opp_team_nature to AGGRESSIVE and, only while ai is AI_BATTING, reassigns it from
	 * max_overs and the over count b.overs; under AI_BOWLING the result stays AGGRESSIVE.
	 */
	public void set_opp_team_nature()
	{
		opp_team_nature = AGGRESSIVE;
		if(ai==AI_BATTING)
		{
			if(max_overs==5)
			{
				opp_team_nature = MODERATE;
			}
			else if(max_overs==10)
			{
				if(b.overs>=0 && b.overs<=6)
					opp_team_nature = MODERATE;
				else if(b.overs>=7 && b.overs<=8)
					opp_team_nature = MODERATE;
				else if(b.overs>=9 && b.overs<=10)
					opp_team_nature = AGGRESSIVE;
			}

			else
			{
				if(b.overs>=0 && b.overs<=3)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=4 && b.overs<=10)
					opp_team_nature = MODERATE;
				else if(b.overs>=11 && b.overs<=15)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=16)
					opp_team_nature = AGGRESSIVE;
			}

			if(max_overs==20)
			{
				if(b.overs>=0 && b.overs<=3)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=4 && b.overs<=10)
					opp_team_nature = MODERATE;
				else if(b.overs>=11 && b.overs<=15)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=16)
					opp_team_nature = AGGRESSIVE;
			}
			else
			{
				if(b.overs>=0 && b.overs<=10)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=11 && b.overs<=20)
					opp_team_nature = MODERATE;
				else if(b.overs>=21 && b.overs<=40)
					opp_team_nature = DEFENSIVE;
				else if(b.overs>=41)
					opp_team_nature = AGGRESSIVE;

			}
		}




	}

	public void bowler_select()													// function for selecting the bowler after an over is finished.
	{
		// The outgoing bowler stops counting as bowling; bowl_over is set again below for whoever
		// takes over.
		bowl_over[curr_bowler]= false;
		// A bowler who has bowled exactly his quota of max_overs / 5 overs, 2 in a 10-over match,
		// leaves the candidate list; removeElement matches by Integer equality, so a new Integer
		// with the same value finds the entry.
		if(bowler_overs[curr_bowler]==max_overs/5)

		{
			new_bowler.removeElement(new Integer(curr_bowler));
		}



		if(bowler_overs[next_bowler]>=(max_overs/5))							// if already has bowled its max overs.
		{
			// Takes the first listed bowler who is neither the outgoing bowler nor the one due
			// next and whose index is below 11; if none qualifies, next_bowler stays as it was.
			for(short i=0;i <new_bowler.size();i++)
			{
				int bowl = ((Integer)new_bowler.elementAt(i)).intValue();
				if(bowl!=curr_bowler && bowl!=next_bowler && bowl<11)
				{
					next_bowler = (byte)bowl;
					break;
				}
			}

			// After the swap the outgoing bowler becomes next_bowler, so two bowlers alternate
			// overs.
			byte temp = curr_bowler;
		 	curr_bowler = next_bowler;
			next_bowler = temp;
			prev_bowler = curr_bowler;
			// Reloads the bowling team's player arrays, because players, can_bowl, right_hand and
			// spinner are static and may currently hold the other team.
			getteamplayers(team[ai == AI_BOWLING ? opp_team : your_team]);
		}
		else
		{
			byte temp = curr_bowler;
			curr_bowler= next_bowler;
			next_bowler=temp;
			bowl_over[curr_bowler]= true;
			prev_bowler = curr_bowler;
			if(ai==AI_BOWLING)
				getteamplayers(team[opp_team]);
			else
				getteamplayers(team[your_team]);

		}

		// Bowlers whose spinner value is above MEDIUM use sprite set 1, the rest set 0.
		if(spinner[curr_bowler]>MEDIUM)
			b.set_bowler(1);
		else
			b.set_bowler(0);

		if (right_hand[curr_bowler])
			bowler_hand = RIGHT_BOWL;
		else
			bowler_hand = LEFT_BOWL;

		bowl_over[curr_bowler]= true;
		prev_bowler = curr_bowler;
		// Overs 0 and 1 are bowled over the wicket; from over 2, even overs take tmp_side1 and odd
		// overs tmp_side2, so over 4 uses tmp_side1.
		if(b.overs>1)
		{
			if(b.overs%2==0)
				bowling_side = tmp_side1;
			else
				bowling_side = tmp_side2;
		}
		else
			bowling_side = BOWL_OVER;
	}

	/**
	 * Points the static players, can_bowl, right_hand and spinner arrays at the 14-entry tables of
	 * the named team; a name matching no block leaves the previous tables in place. Several paint
	 * methods call it too, so the arrays describe whichever team was loaded last, and code reading
	 * them must load the side it needs first.
	 */
	public void getteamplayers(String team)
	{
		if(team=="INDIA")
		{
			String[] INDIA = {"V. SHEWAK", "S. TENDOLKAR","G. GUMBHIR","S. RAYNA","Y. SENG","R. SHERMA","M DONI",
							  "I. PATAN","H. SENG","Z. KAHN","I. SHURMA","P. CHAULA","R. UTHUPPA","R SENG"};

			boolean[] India_can_bowl = {true,  true, false, false,true,false,false,true,true,true,true,true,false,true};
			byte[]     India_spinner = {5,    6,   0,      0,      5,     0,    0,    2,   3,   1,   1,   4,   0,    1};
			boolean[] India_right_hand = {true,true,false,   false,false, true, true, false,true,false,true,true, true, true};


			// The stat arrays hold 11 entries and their loops stop at index 10, so only the first
			// 11 names and flags take part.
			players = INDIA;
			can_bowl=India_can_bowl;

			right_hand = India_right_hand;
			spinner = India_spinner;
		}
		if(team=="PAKISTAN")
		{
			String [] PAKISTAN = {"S. BATT", "S. MULIK","Y. KAHN","M. YOOSUF","S. AFREED","M. ULHAK","K. AKMEL",
							      "S. TUNVIR","M. ASEEF", "F. ALEM","S. AKTER","I. ANJOM","U. GOL","Y. ARAPHAT"};

			boolean[] Pakistan_can_bowl = {false, true,  false,false,true, false,false, true, true, true,true,true, true, true};
			byte[] Pakistan_spinner = {     0,     5,     0,    0,    4,      0,    0,    2,    2,    3,    1,   2,   2,    1};
			boolean[] Pakistan_right_hand = {false,true, true,  true, true, true, true, false,  true,false,   true,true,true,true};


			players = PAKISTAN;
			can_bowl = Pakistan_can_bowl;

			right_hand =  Pakistan_right_hand;
			spinner = Pakistan_spinner;
		}
		if(team=="AUSTRALIA")
		{
			String [] AUSTRALIA ={"M. HEDAN", "S. MARCH","R. PUNTING","M. CLERK","M. HASSI","A. SIMONDS","L. RANCHI","C. VITE",
								  "B. LI", "M. JONSAN","S. TET","N. BROKEN","D. HASSI","J. HOPS"};

			boolean[] Australia_can_bowl = {false,  false,  false,  true,  true, true, false, true, true,  true, true,  true, true, true};
			byte[] Australia_spinner = {     0,      0,       0,     6,     5,    5,      0,    6,   1,      1,   1,     2,    5,   2};
			boolean[] Australia_right_hand = {false,false,     true, true, false,  true, true, true, true, false,  true,  false, true, true};


			players = AUSTRALIA;
			can_bowl = Australia_can_bowl;

			right_hand =  Australia_right_hand;
			spinner = Australia_spinner;
		}
		if(team=="SOUTH AFRICA")
		{
			String[] SOUTHAFRICA={"G. SMEET", "H. GEEBS","AD WILIARS","J. KALEES","L. BOSMEN","M. BAUCHER","A. MORKAL",
							      "P. HARES","A. NAL", "M. NTENI","D. STYN","J. ONTANG","M. MORKAL","J. BODHA"};

			boolean[] SouthAfrica_can_bowl = {false, false,  false,  true,  true, false, true,  true, true,  true, true, false,  true, true};
			byte[] SouthAfrica_spinner =  {     0,      0,       0,     2,     2,    0,      2,    3,   1,     1,   1,    0,      2,   3};
			boolean[] SouthAfrica_right_hand = {false, true,  true,  true,  true,   true,false,  true,true,  true,true,  true,false,  true};


			players = SOUTHAFRICA;
			can_bowl = SouthAfrica_can_bowl;

			right_hand =   SouthAfrica_right_hand;
			spinner = SouthAfrica_spinner;
		}

		if(team =="WEST INDIES")
		{
			String[] WESTINDIES={"C. GALE", "S. CHANDARPOL","A. JAGANATH","R. SARVAN","R. MORTAN","D. BRAWO","D. RAMDEN","D. SEMMY",
								 "F. EDWERDS", "D. PAUWEL","J. TAILOR","X. MARSHEL","D. SMYT", "S. BAN"};

			boolean[] WestIndies_can_bowl = {true,  false,   true,  false,  false, true, false, true, true,  true,  true,  true,  true, true};
			byte[]     WestIndies_spinner = { 5,     0,       5,     0,      0,     2,    0,     2,    1,    1,      1,     5,     5,    5};
			boolean[] WestIndies_right_hand = {false,false,   false, true, false, true, true, true, true, true,  true,  true, false, false};


			players = WESTINDIES;
			can_bowl = WestIndies_can_bowl;

			right_hand =  WestIndies_right_hand;
			spinner = WestIndies_spinner;
		}

		if(team=="ENGLAND")
		{
			String[] ENGLAND ={"A. CUK","A STROASS","K. PETERSAN","P. COLINGWUD","A. FLENTOF","I. BALL","L. RIGHT","M. PANASIR",
								"S. HARMISSION", "C. TREMBEL","R. SIDBOTOM","S. BRODD","R. BOPPRA", "O. SHA"};

			boolean[] England_can_bowl = {false,  false,   false,  true,  true, false, false, true, true, true,true,true, true, false};
			byte[] England_spinner = {     0,      0,       0,     2,      1,   0,      0,     3,   1,    1,  2,  1, 2, 0};
			boolean[] England_right_hand = {false,false,true,  true,true, true, true, false,  true, true,false,false, true, true};


			players = ENGLAND;
			can_bowl = England_can_bowl;

			right_hand = England_right_hand;
			spinner = England_spinner;
		}

		if(team=="SRI LANKA")
		{
			String[] SRILANKA={"S. JAISURYA","K. SUNGACARA","M. JAIWARDAN","C. CAPGEDRA","T. DELSHEN","C. SELVA","C. WAAS",
							   "M. MURLIDHARN", "A. MANDES","L. MALENG","D. FARNENDO","N. CULASKARA","F. MAHRUF", "P. JAIWARDAN"};

			boolean[] SriLanka_can_bowl = {true, false, false,   false,  true, false, true ,true,  true, true, true, true, true, false};
			byte[] SriLanka_spinner = {5,    0,     0,       0,      5,    0,    2,   3,    3,    1,  1,   2,  2,  0};
			boolean[] SriLanka_right_hand = {false,false,  true, false,   true,true, false, true, true,true, true,  true, true, true};


			players = SRILANKA;
			can_bowl = SriLanka_can_bowl;
			right_hand =  SriLanka_right_hand;
			spinner = SriLanka_spinner;
		}

		if(team=="NEW ZEALAND")
		{
			String[] NEWZEALAND = {"B. MCOOLAM","J. HAW","C. COMMING","P. FOOLTON","M. PUPS","S. STIRIS","J. OREM",
				"C. MERTYN", "D. VITORI","T. SAUDI","K. MYLS","J. MARSHEL","S. BAUND", "J. RIDER"};

			boolean[] NewZeaLand_can_bowl = {false,  false,   true, false,  false, true, true, true, true,  true,  true,  false,  true, false};
			byte[] NewZeaLand_spinner = {     0, 0, 5, 0, 0, 2,   2,     2,    3,    2,      1,     0,    1   , 0};
			boolean[] NewZeaLand_right_hand = {true,true, true, true, true,  true, false,  true, false, true, true, true, true, false};


			players = NEWZEALAND;
			can_bowl = NewZeaLand_can_bowl;

			right_hand =  NewZeaLand_right_hand;
			spinner = NewZeaLand_spinner;
		}

		if(team=="BANGLADESH")
		{
			String[] BANGLADESH = {"M.shrful","M. ortaza","R. Hussan","A. azzak","S. Hosai","M. Raahim","N. Hosai",
				"M. lam", "I. Kay","M. osain","S. Al","T. Eqbal","Z. Eidhique","S. Alam"};

			boolean[] Bangladesh_can_bowl = {true,  true,   true, true,true, false, true, true, false, true,  true, false, true, true};
			byte[] Bangladesh_spinner =     {6,  2, 6, 5, 2,  0,     2,     2,     0,    6,     6,   0,   5,    6};
			boolean[] Bangladesh_right_hand = {true,true,  true, false,   true,true, true, true, false,false, false,  false, false, false};
			byte[] bowler = {3, 1, 3, 1, 1, 4, 1,1,0,1,3,0,3,1};

			players = BANGLADESH;
			can_bowl = Bangladesh_can_bowl;
			right_hand =   Bangladesh_right_hand;
			spinner = Bangladesh_spinner;
		}

		if(team=="IRELAND")
		{
			String[] IRELAND={"A. Cuack","A. Both","E. Morgon","A. heite","K. McClan","T. Foure","G. Kid",
				"G. Wiillson", "C. Rougherty","P. Strling","R. Stradom","P. Coonell","P. angleston", "A. Pointer"};
			boolean[] Ireland_can_bowl = {true, true, true,   true,  true, true, true ,false,  false, false, true, true, true, true};
			byte[] Ireland_spinner = {1,    2,     2,       5,      5,    1,    6,   0,    0,      0,  2,   1,  2,  5};
			boolean[] Ireland_right_hand = {true,false,  false, true,   true,true, false, true, true,true, false,  true, false,  true};
			byte[] bowler = {3, 3, 3, 3, 3, 1, 1,4,0,0,1,3,1,0};

			players = IRELAND;
			can_bowl = Ireland_can_bowl;
			right_hand =  Ireland_right_hand;
			spinner = Ireland_spinner;
		}

		if(team=="NETHERLAND")
		{
			String[] NETHERLAND={"B. Zuident","A. Raj","E. Shifer","N. Stham","D. van","J. Sits","A. Burman",
				"M. Bukhri", "G. Martin ","M. Pnchal","A. Kervez","P. Selar","T.d. rooth", "R. ten"};

			boolean[] Netherland_can_bowl = {true,  true,   false,  false,  true, false, false, true, true,  true, true,  true, false,  true};
			byte[] Netherland_spinner = {     5,     6,       0,     0,     5,    0,      0,    2,   3,     1,   1,    4,   0,      1};
			boolean[] Netherland_right_hand = {true,true,      false,false,  false,true,  true, false, true,false,  true,  true,  true, true};
			byte[] bowler = {3, 3, 0, 0, 3, 0, 4,3,1,1,1,3,0,1 };

			players = NETHERLAND;
			can_bowl = Netherland_can_bowl;
			right_hand =   Netherland_right_hand;
			spinner = Netherland_spinner;
		}

		if(team=="SCOTLAND")
		{
			String[] SCOTLAND = {"J. Blan","G. Hamiton","Q. Shikh","R. Brington","R. Waston","C. Smit","N. Poni",
				"C. right", "F. Watt","D. Null","N. Callum","G. Roge","M. Haq", "G. Goudi"};

			boolean[] Scotland_can_bowl = {true,  true,   false,  false,  true, false, false, true, true,  true, true,  true, false,  true};
			byte[] Scotland_spinner = {     5,     6,       0,     0,     5,    0,      0,    2,   3,     1,   1,    4,   0,      1};
			boolean[] Scotland_right_hand = {true,true,      false,false,  false,true,  true, false, true,false,  true,  true,  true, true};
			byte[] bowler = {3, 3, 0, 0, 3, 0, 4,3,1,1,1,3,0,1 };

			players = SCOTLAND;
			can_bowl = Scotland_can_bowl;
			right_hand =   Scotland_right_hand;
			spinner = Scotland_spinner;
		}


	}

	/**
	 * Adds runs conceded to the current bowler; the short addition wraps past 32767.
	 */
	public void update_bowler_runs(int number)
	{
		bowler_runs[curr_bowler] =(short)(bowler_runs[curr_bowler]+number);
	}

	/**
	 * Credits a wicket to curr_bowler.
	 */
	public void update_bowler_wickets()
	{
		bowler_wickets[curr_bowler] = (short)(bowler_wickets[curr_bowler] + 1);
	}

	/**
	 * Counts a ball faced by the striker.
	 */
	public void update_balls_faced()
	{
		balls_faced[curr_number]=(short)(balls_faced[curr_number]+1);
	}

	/**
	 * Adds run to the striker and the team total; a 4 or 6 also counts a boundary, so
	 * update_batsman_runs(4, false) raises fours by one and the total by four.
	 */
	public void update_batsman_runs(int run, boolean runout)
	{
		runs[curr_number] = (short)(runs[curr_number] +run);

		if(run==4)
			fours[curr_number]= (short)(fours[curr_number]+1);
		if(run==6)
			sixers[curr_number]=(short)(sixers[curr_number]+1);

			total_team1_runs+=run;
	}

	/**
	 * Extras go to both the extras count and the team total.
	 */
	public void update_extras(int extras)
	{
		total_team1_extras +=extras;
		total_team1_runs+=extras;
	}

	/**
	 * Marks the striker out, keeps his index in prev_number for showText and brings in the next
	 * batsman, one past the higher of the two crease indices. With zero 0 and one 1, striker 0 out
	 * gives zero 2; then striker 1 out gives one 3. If the new index would reach 11 it is left
	 * unchanged, and wickets stops at 10.
	 */
	public void batsman_out()
	{
		if (curr_number == zero)									// if a batsman is out the
		{
			out[curr_number] =true;									// that batsman who is out is marked.
			prev_number = curr_number;

			if(zero>one)
			{
				if(zero + 1 < 11)
					zero=(short)(zero+1);
				curr_number = zero;
			}
			else
			{
				if(one + 1 < 11)
					zero=(short)(one + 1);
				curr_number = zero;
			}
			batted[curr_number] = true;
		}
		else if (curr_number == one)
		{
			out[curr_number] =true;
			prev_number = curr_number;
			if(one>zero)
			{
				if(one + 1 < 11)
					one=(short)(one+1);
				curr_number = one;
			}
			else
			{
				if(zero + 1 < 11)
					one=(short)(zero + 1);
				curr_number= one;
			}
			batted[curr_number] = true;
		}
		if(wickets<10)
			wickets++;
	}



	/**
	 * Draws a region mirrored by copying it one column (type 1) or one row (type 0) at a time:
	 * destination column i shows source column xcord + wid - 1 - i, so for wid 3 column 0 shows
	 * xcord + 2 and column 2 shows xcord. It issues one drawImage per column or row.
	 */
	public void drawFlip(Graphics g,Image image,int x,int y,int wid,int hig,int xcord,int ycord,int type)
	{
		if(type==1)
		{
			int i=0;
			int xpos=wid-1;
			while(i<wid)
			{
				g.setClip(x+i,y,1,hig);
				g.drawImage(image,x+i-xcord-xpos,y-ycord,Graphics.LEFT|Graphics.TOP);
				// The clip is reset after every strip so the next strip and later drawing are not
				// confined to one pixel.
				g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
				xpos--;
				i++;
			}
		}
		else if(type==0)
		{
			int i=0;
			int ypos=hig-1;
			while(i<hig)
			{
				g.setClip(x,y+i,wid,1);
				g.drawImage(image,x-xcord,y+i-ycord-ypos,Graphics.LEFT|Graphics.TOP);
				g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
				ypos--;
				i++;
			}
		}
	}

	/**
	 * Draws the iw by ih cell taken at xi, yi of img at x, y; factor 0 draws it as is and any
	 * other factor draws it mirrored left to right through drawFlip. The clip is widened again
	 * afterwards.
	 */
	public void drawImage(Graphics g,int x,int y,int w,int h,int iw,int ih,int xi,int yi,Image img,int factor)
	{
		if(factor==0)
		{
			g.setClip(x,y,iw,ih);
			g.drawImage(img,x-xi,y-yi,Graphics.LEFT|Graphics.TOP);
		}
		else
		{
			drawFlip(g,img,x,y,iw,ih,xi,yi,1);
		}
		g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
	}
	/**
	 * Loads both font strips once; a failed load is ignored and leaves its entry null, and drawStr
	 * needs both entries before any text is drawn.
	 */
	public void loadImages()
	{

		try
		{
			if(font == null)
				font=new Image[2];
			if(font[0] == null)
				font[0] = Image.createImage("/font_b.png");
			if(font[1] == null)
				font[1] = Image.createImage("/font_w.png");
		}
		catch(Exception e){}
	}


   /**
    * Drops the menu backgrounds and flags, then pauses 30 ms.
    */
   public void unloadMenu()
	{
		stadium = null;
		Fstadium = null;
		flags = null;
		bgHeader = null;
		sleep(30);
	}
	/**
	 * Drops the play sprites, backgrounds and meter so they can be collected, then requests
	 * collection; the paint methods reload each one on first use.
	 */
	public void unloadImages()
	{
		batsman = null;
		batsman1 = null;
		runner = null;
		flags = null;
		baller = null;
		stadium = null;
		Fstadium = null;

		keeper_2 = null;
		umpire = null;
		balls= null;
		smallmeter = null;
		pitch = null;
		Fpitch = null;
		img_duck = null;
		sleep(30);
		System.gc();
	}
   	// appends line to text_lines, growing the array by one
   	private void fillStrArray(String line)
   	{
   		// Each append copies the whole array, so n appends cost O(n²) copies. incD must equal
   		// text_lines's length; when incD is 0, any earlier text_lines content is discarded. Three calls
   		// leave text_lines with length 3.
   		String [] lines = new String [incD+1];

   		if(incD!=0)
   		{
   			for(short i=0;i<text_lines.length;i++)
   				lines[i] = text_lines[i];
   		}
   		text_lines = null;
   		lines[lines.length-1] = line;
   		text_lines  = lines;
   		lines = null;
   		incD++;
	}
	
	// splits the text into lines no wider than linewidth
	private void strLen(String test){
				
		String str = "";
		int len=0;

		// The appended space lets indexOf always find a delimiter, so the last word is taken and
		// the loop ends once test is empty.
		test = test + " ";
		while(!test.equals("")){
			// Repeated spaces yield an empty word, which becomes a single space and consumes one
			// character.
			String tmp = test.substring(0,test.indexOf(" ")).trim();		
			tmp=tmp+" ";

			len += getStringWidth(tmp);
			// len already includes this word; if it does not fit, the current line is flushed and
			// the same word is tried again on an empty line, where it is taken even if too wide.
			if(len<linewidth || str.equals("")){
				str+=tmp;
				test=test.substring(tmp.length(), test.length());
			}
			else{			
				fillStrArray(str);					
				str="";
				len=0;
			}				
		}
		// Flushes the final partial line; empty input adds one line holding a single space.
		fillStrArray(str);
	}
	
	/**
	 * Wraps popupStr into text_lines after any lines already there; softkey2 clears incD and
	 * text_lines when leaving the about or instructions screen, so each visit starts from an empty
	 * list.
	 */
	public void append(String popupStr){
		strLen(popupStr);
	}
	
	/**
	 * Returns 0 to rang - 1: nextInt() % rang lies strictly between -rang and rang and abs drops
	 * the sign, so randomInt(20) gives 0 to 19. rang must be positive and fit in a short.
	 */
	public short randomInt(int rang) {
		return((short)Math.abs((short)(rnd.nextInt() % rang)));
	}


	/**
	 * Advances one game tick: ball states 10, 11 and 12 move the ball with update2 and step the
	 * runners, other states use update; bat and keeper update on every tick.
	 */
	public void updateobjects() {		
		if(b.ball_state!=10 && b.ball_state!=12 && b.ball_state!=11){			
			b.update();          			
		}
		
		else if(b.ball_state==11 || b.ball_state==12){			
			b.update2();			
			runner_update();
		}
		else{
			b.update2();
			runner_update();
		}		
		bt.update();		
		kp.update();
	}	

	/**
	 * Thread.sleep is static, so this sleeps whichever thread calls it, the loop thread or the
	 * paint thread, even when thread is null; an interruption just ends the wait.
	 */
	public void sleep(int t){
		try {
			thread.sleep(t);
		}
		catch(Exception e) {}
	}		

	/**
	 * Each pass, while the canvas is not hidden, adjusts menu sound for the screen, advances the
	 * game when run is set, paces the loop and requests a repaint. Delays are 100 ms on the
	 * splash, 3 ms during four, six, out and duck banners, 8 ms at over end and 35 or 40 ms in
	 * play; when run is false it waits 25 ms, or 80 ms on the logo screen.
	 */
	public void run() {
		while(running) {
			// After an interrupt each pass waits an extra 100 ms until a key clears the flag.
			if (binterruptOccured){
				try {
					Thread.sleep(100);
				} catch (Exception ex) {
					
				}}
			if(hideflag==false){
			if(main.screentype.equals("stats")&& hideflag==false){
				soundController.stopSound();
			}
			if(main.screentype.equals("menu")){

				// Menu music stops on dialogs, statistics and in-game menus.
				if(current_title.equals("exit")||current_title.equals("quit")||current_title.equals("statistics")||current_title.equals("ingame menu")||current_title.equals("options")||current_title.equals("field_setting_menu")||(disp_newgame==true && current_title=="continue")){
					soundController.stopSound();
				}
				else{
					if(!binterruptOccured)
					soundController.playWavSound(0);
				}
			}
			// During play the sound keeps going only for a four or a six.
			if(main.screentype.equals("about")||main.screentype.equals("form")||main.screentype.equals("canvas")){
				if(!b.six && !b.four)
					soundController.stopSound();
			}
			if (main.screentype.equals("splash")&& binterruptOccured==false){
				soundController.playWavSound(0);
			}
			if(main.screentype=="logo")
				sleep(80);			
			if(run) {
				if(main.screentype.equals("splash")){
					if(splashctr++ >= 6){
						splashctr=0;
					
				}}
				// Ball state 9 and the duck animation hold the objects still.
				if(b.ball_state!=9 && !b.duck){
					updateobjects();
					}
				// While the bat type is 0, battap counts 1 to 6: values up to 3 show tap frame 0,
				// 4 to 6 frame 1, and 6 wraps to 0; idle ball states hold it at stand_frame.
				if(bt.type==0){
					battap++;
					if(battap<=3)
						this.bat_index=0;
					else
						this.bat_index=1;
					if(battap==6)
						battap=0;
					if(b.ball_state==9 || b.ball_state==15 || b.ball_state==6)
						battap=stand_frame;
					if(b.ball_state==0)
					battap=stand_frame;
				}
				if(main.screentype.equals("splash")){
					sleep(100);
				}else{
				if(b.duck || b.six || b.four || b.out){
					sleep(3);
				}
				else if(b.over_end) sleep(8);
				else if(batsmen_hand==RIGHT_BAT && bowler_hand==RIGHT_BOWL){
					if(ai==AI_BATTING) sleep(40);
					else sleep(35);}
				else sleep(40);}
			}else if (main.screentype!="logo")
				sleep(25);
			if(binterruptOccured)
				soundController.stopSound();
			repaint();
			}
		}		
	}	

	/**
	 * Moves both runners 2 units per tick in opposite directions, with runs_taken's parity giving
	 * the direction and an even count sending player1_y toward end_y. From 25 a step gives 27,
	 * within 3 of end_y 29, so safe becomes true; the next tick snaps both runners to the ends,
	 * clears take_run and counts the run.
	 */
	private final void runner_update() {		
		if(take_run) {
			if(runs_taken %2 == 0) {
				if(player1_y < end_y-1) {
					player1_y += 2;
					player2_y -= 2;
					if(player1_y < end_y-3)
						safe = false;
					else											
						safe = true;
				}
				else {
					player1_y = end_y;
					player2_y = start_y;  
					take_run = false;
					go_back = false;
					safe = true;
					runs_taken += 1;
				}
			}
			else {
				if(player1_y > start_y) {					
					// Under AI_BATTING a return run completes as soon as the runner is within 2 of
					// start_y; otherwise it completes only on reaching start_y in the branch
					// below.
					if(ai == AI_BATTING) {
						player1_y -= 2;
						player2_y += 2;
						if(player1_y > start_y+2)
							safe = false;
						else {
							safe = true;
							player1_y = start_y;
							player2_y = end_y;  
							take_run = false;
							go_back = false;
							runs_taken += 1;
						}
					}
					else {
						player1_y -= 2;
						player2_y += 2;
						if(player1_y > start_y+2)
							safe = false;
						else
							safe = true;
					}
				}
				else {
					player1_y = start_y;
					player2_y = end_y;  
					take_run = false;
					go_back = false;
					safe = true;
					runs_taken += 1;
				}				
			}
		}		
		else if(go_back) {			
			if(runs_taken %2 == 0 ) {				
				if(player1_y > start_y) {
					if(player1_y == end_y-3 || player1_y == end_y-1) {
						take_run = true;
						safe = true;
						runs_taken += 1;
					}
					player1_y -= 2;
					player2_y += 2;
					safe = false;
				}
				else {
					player1_y = start_y;
					player2_y = end_y;  
					go_back = false;
					take_run = false;
					safe = true;
				}
			}
			else {
				if(player1_y < end_y) {															
					if(player1_y == start_y+1 || player1_y == start_y+3) {
						take_run = true;
						safe = true;
						runs_taken += 1;
					}
					player1_y += 2;
					player2_y -= 2;
					safe = false;
				}
				else {
					player1_y = end_y;
					player2_y = start_y;  
					go_back = false;
					take_run = false;
					safe = true;
				}				
			}
		}
	}	
	public void keyReleased(int keyCode) {	
		// While the exit or quit dialog or the new-game warning shows, only soft keys pass.
		if((current_title.equals("exit")||current_title.equals("quit") || disp_newgame==true) && (keyCode!= SOFTKEY1 && keyCode!=SOFTKEY2 && keyCode!=6 && keyCode!=7))
		return;
		if(keypress) {
			// getGameAction gives UP 1, LEFT 2, RIGHT 5 and DOWN 6; 50, 52, 54 and 56 are the
			// codes of keys 2, 4, 6 and 8. Releasing stops the marker or swing under AI_BATTING
			// and clears the bat's side flags under AI_BOWLING.
			int t = getGameAction(keyCode);
			if((t == 1 || keyCode==50) && ai == AI_BATTING) {
				if(b.ball_state == 1 && b.move_marker) {
					b.move_marker = false;
					b.marker_side = 0;
				}
			}
			if((t == 6 || keyCode==56) && ai == AI_BATTING) {
				if(b.ball_state == 1 && b.move_marker) {
					b.move_marker = false;
					b.marker_side = 0;
				}
			}
			if(t == 2 || keyCode==52) {
				if(ai == AI_BATTING) {
					if(b.ball_state == 1) {
						if(b.move_marker) {
							b.move_marker = false;
							b.marker_side = 0;
						}
					}
					else if(b.ball_state == 2) {
						b.swinging = false;
						b.swing_dir = 1;
						first = false;
					}
				}
				else if(!bt.setting_done) {
					if(b.ball_state == 1)
						bt.left = false;
					else if(b.ball_state == 3) {						
						bt.left = false;
					}
				}
			}
			if(t == 5 || keyCode==54) {
				if(ai == AI_BATTING) {
					if(b.ball_state == 1) {
						if(b.move_marker) {
							b.move_marker = false;
							b.marker_side = 0;
						}
					}
					else if(b.ball_state == 2) {
						b.swinging = false;
						b.swing_dir = 1;
						first = false;
					}
				}
				else if(!bt.setting_done) {					
					if(b.ball_state == 1 || b.ball_state == 3){
						bt.right = false;
					}
				}
			}			
		}		
	}	

	/**
	 * Left soft key, acting on main.screentype first and then on current_title: it answers yes to
	 * the sound prompt, applies a bowler change, pauses play into the main menu, confirms menus
	 * and dialogs, and steps through team, opponent, overs and toss screens.
	 */
	public void softkey1() {
		// Yes on the sound prompt turns sound on and moves to the splash screen.
		if(main.screentype=="sound" && binterruptOccured==false){
		sndFlag=true;
		System.out.println("calling meny sound to play ");
		soundController.playWavSound(0);
		System.out.println("couldnt reach here  ");
		main.screentype="splash";
			loadSplashImg();
			return;
		}else if(main.screentype=="form" || main.screentype=="about"){	
			return;
		}
		if(main.screentype=="stats") {
			if(show_scoreboard || batsmanstats)
				return;
			else if(change_bowler==true){
				b.ball_state = 0;
				//reset the keeper
				kp.init(59, 0);
				getteamplayers(team[your_team]);
				curr_bowler = (byte)(((Integer)new_bowler.elementAt(bowler_point)).byteValue());
				prev_bowler = curr_bowler;
				if(spinner[curr_bowler]>MEDIUM){					
					b.set_bowler(1);					
				}else{					
					b.set_bowler(0);
				}
				//check whether bowler is right or left handed
				if(right_hand[curr_bowler]) bowler_hand = RIGHT_BOWL;
				else bowler_hand = LEFT_BOWL;
				bowling_side = BOWL_OVER;
				bowl_over[curr_bowler] = true;
				run = true;
				cont = false;
				b.swing = 0;
				b.force = 0;
				main.screentype = "canvas";		
				change_bowler=false;
				unloadMenu();
				point=0;
				return;
			}
		}
		if(main.screentype=="canvas"){
			// While a banner animates, the key skips it.
			if(anim_done==false && flash_ctr>0){
				resetAni();
				return;
			}
			// Pausing mid-match offers Resume, while after game over the plain main menu appears;
			// neither happens once the innings is over.
			if(gameover==false){
				if(!innings_over){
				main.screentype = "menu";
				String[] main_cont_items = {"Resume","Quick Game","Settings","Instructions","About","Exit"};
				cont = true;				
				run=false;
				current_title = "main menu";
				current_items=main_cont_items;
				unloadImages();
				}
			}
			else{
				if(!innings_over){
				main.screentype = "menu";
				String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
				cont=false;
				run=false;		
				current_title = "main menu";
				current_items=main_menu_items;
				unloadImages();							
				}
			}
		}
		else if(current_title=="main menu"){
			// main.select acts on the chosen main-menu entry, with cont telling whether Resume is
			// listed.
			main.select(point,cont);
		}
		else if (current_title=="exit")
		{
			soundController.stopSound();
			main.destroyApp(false);
			main.notifyDestroyed();
		}
		else if(current_title=="continue")
		{
			// Confirming the new-game warning frees images, resets the team choice and opens team
			// selection.
			unloadImages();
			your_team=0;
			opp_team=1;
			point = 0;
			current_title = "odi";
			cont = false;
			disp_newgame=false;
		}
		else if(current_title=="ingame menu"){
			main.sel_after_over_menu(point);
		}
		else if(current_title=="quit"){		
			// Quitting from the in-game menu returns to the main menu with Resume, restarting menu
			// music when sound is on.
			String[] main_cont_items = {"Resume","Quick Game","Settings","Instructions","About","Exit"};
			if(sndFlag && !binterruptOccured){
				soundController.playWavSound(0);
			}
			cont = true;
			point = 0;
			main.temp_cont = true;
			main.screentype = "menu";
			current_title = "main menu";
			current_items = main_cont_items;
			unloadImages();
		}
		else if(current_title=="statistics"){
			main.sel_stats(point);
		}
		else if(current_title=="options"){
			main.sel_option_menu(point);
		}		
		else if(current_title=="odi" || current_title=="select team") {	
			// With two teams, choosing your team forces the opponent to the other index.
			point = 0;
			current_title="select opp";
			if(your_team==1) opp_team=0;
			else opp_team=1;
		}
		else if(current_title=="odi" || current_title=="select opp") {			
			current_title="select overs";
			String[] overs = {"5 OVERS","10 OVERS","20 OVERS","50 OVERS"};
			current_items=overs;
			point=0;
		}		
		else if(current_title.equals("settings")){
			if(settings_point==1){
				hint=!hint;
			}else{
				sndFlag=!sndFlag;
				soundController.stopSound();
				if(sndFlag==true && !binterruptOccured)
				soundController.playWavSound(0);
			}
		}
		else if(current_title.equals("select overs")) {			
			// point 0 and 1 give (point + 1) * 5, that is 5 and 10 overs; 2 gives 20 and 3 gives
			// 50.
			if(point==0 || point==1){
				max_overs = (short)((point+1)*5);
				}
			else if(point==2)
				max_overs=20;
			else if(point==3)
				max_overs=50;			
			current_title = "toss";
			String[] toss = {"Heads","Tails"};
			current_items = toss;
			point = 0;
		}
		else if(current_title.equals("toss")) {
			// The toss is won when randomInt(20) gives 16 to 19, 4 values of 20.
			short toss = randomInt(20);			
			if(toss>15) {
				win = true;
				current_title = "win toss";
				point = 0;
				String[] elect = {"BAT","BOWL"};
				current_items = elect;
			}
			else {
				win = false;
				current_title = "loss toss";
				point = 0;
				current_items = null;
				// After a lost toss, randomInt(15) below 6, 6 values of 15, makes the opponent bat
				// (AI_BATTING); otherwise it bowls.
				toss = randomInt(15);
				if(toss<6) 
					ai = AI_BATTING;
				else
					ai = AI_BOWLING;			
			}
		}
		else if(current_title.equals("win toss")) {
			// Choosing BAT, entry 0, makes the computer bowl.
			if(point==0)
				ai = AI_BOWLING;
			else
				ai = AI_BATTING;
			main.odi_sel();
			point = 0;
		}
		else if(current_title.equals("loss toss")) {
			main.odi_sel();
			point = 0;
		}
	}

	/**
	 * Right soft key, mostly back navigation; ignored while the over-end state is set.
	 */
	public void softkey2() {
		if(b.over_end) return;
		// No on the sound prompt keeps sound off and moves to the splash screen.
		if(main.screentype=="sound"){
		sndFlag=false;
		main.screentype="splash";
			loadSplashImg();
		}else if(main.screentype=="canvas"){ 
			// During banner frames 1 to 16 the key does nothing.
			if(anim_done==false && flash_ctr>0 && flash_ctr<17)
			return;
			if(innings_over) return;
			if(gameover==false){
				// Options open only while the ball is idle; the list depends on who bats, adding
				// field setting and bowling side under AI_BATTING.
				if(b.ball_state==0 || b.ball_state==6 || b.ball_state==9){
					if(!innings_over){
						main.screentype="menu";
						run=false;
						current_title="options";
						point=0;
							if(ai==AI_BOWLING){
								String[] options_bat_menu = {"View Field","ScoreBoard","Batting Stats","Bowling Stats"};
								current_items=options_bat_menu;
							}else{
								String[] options_bowl_menu = {"Field Setting","Scoreboard","Batting Stats","Bowling Stats","Bowl Other Side"};
								current_items=options_bowl_menu;
							}
					}	
				}
			}
		}
		else if(main.screentype=="form" || main.screentype=="about"){
			// Leaving the about or instructions screen empties text_lines and incD so the next
			// text starts fresh.
			main.screentype = "menu";
			point = 0;
			incD = 0;
			text_lines= null;
		}
		
		else if(main.screentype=="menu"){
			if(current_title=="options"){
				main.screentype="canvas";
				point=0;
				run=true;	
				unloadMenu();
			}
			else if(current_title=="quit"){
				point=0;
				current_title="ingame menu";
				disp_newgame = false;
				
				
			}	
			else if(current_title=="continue" || current_title.equals("settings") || current_title=="exit"){
				point=0;
				current_title="main menu";
				unloadImages();
			disp_newgame = false;
			
			}	
			else if(current_title=="statistics"){
				unloadMenu();
				current_title="ingame menu";
				point=0;
				from_stats=false;
				if(innings_over){
					String[] after_over_menu_items = {"next inning","statistics","Quit"};			
					current_items=after_over_menu_items;
				}
				else if(ai==AI_BOWLING){
					String[] after_over_menu_items = {"next over","statistics","Quit"};			
					current_items=after_over_menu_items;
				}else if(ai==AI_BATTING){
					String[] after_over_menu_items = {"next over","Change Bowler","statistics","Quit"};			
					current_items=after_over_menu_items;
				}	
			}
			else if(current_title=="select opp"){
				current_title="select team";
			}
			else if(current_title=="odi" || current_title=="select team") {
				point=0;
				current_title="main menu";
				flags= null;				
				String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
				current_items = main_menu_items;				
			}			
			else if(current_title == "field_setting_menu"){
				current_title="options";
				unloadMenu();
			}
			else if(current_title.equals("select overs")) {				
				point=0;
				current_title="select opp";
			}
			else if(current_title=="main menu"){
				// Back on the main menu opens the exit prompt.
				current_title="exit";
			}
			else if(current_title.equals("toss")) {
				point=0;
				current_title="select overs";
				String[] overs = {"5 OVERS","10 OVERS","20 OVERS","50 OVERS"};
				current_items=overs;
			}
		}
		else if(main.screentype=="stats"){ 
			// Back from stats goes to the statistics menu when it was opened there, or to the
			// options menu during play; every path clears the three page flags.
			if(from_stats){
				main.screentype = "menu";
				cont=false;
				current_title="statistics";
				String[] stats_bat_menu = {"Batting Stats","ScoreBoard","Bowling Stats"};
				current_items=stats_bat_menu;
				point = 0;
			}
			else if(innings_over){
				match_over=false;
			}
			else if(!match_over && !change_bowler){
				main.screentype = "menu";
				cont = true;
				current_title="options";
				point=0;
				unloadMenu();
				if(ai==AI_BOWLING){
					String[] options_bat_menu = {"View Field","ScoreBoard","Batting Stats","Bowling Stats"};
					current_items=options_bat_menu;
				}else{
					String[] options_bowl_menu = {"Field Setting","Scoreboard","Batting Stats","Bowling Stats","Bowl Other Side"};
					current_items=options_bowl_menu;
				}
			}
			show_scoreboard = false;
			batsmanstats = false;
			bowlerstats=false;
		}
		else if (main.screentype=="STATS" || main.screentype=="scores"){
			main.screentype = "menu";
			current_title="main menu";
			unloadImages();
			String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
			current_items = main_menu_items;
		}

	}

	// picks the up/down key code from the runners' positions
	private int translate(int rev) {
		// Turns key 5 into key 2 (code 50) or 8 (code 56) from the runner positions: with
		// player1_y greater, 50 when safe and 56 when not, the reverse when player2_y is greater,
		// and rev when they are level. For player1_y 29, player2_y 2 and safe true, the result is
		// 50.
		if(player1_y > player2_y) {
			if(safe)
				return 50;
			else
				return 56;
		}
		else if(player2_y > player1_y) {
			if(safe)
				return 56;
			else
				return 50;
		}
		else
			return rev;

	}
	/**
	 * Pages the text by maxDis lines: 8 moves forward while lines remain beyond the next page, 2
	 * moves back and stops at 0. With 20 lines, 8 gives start 6, 12 and then 18, since 12 + 7 <
	 * 20, and stops there; 2 then goes to 12, 6 and 0.
	 */
	public void aboutkeyPressed(int keyCode){
		if(keyCode == 56){
			if(start+maxDis+maxDis<text_lines.length)
			start += maxDis;
			else if(start+maxDis+1<text_lines.length)
				start += maxDis;
		}
		if(keyCode == 50){
		if(start>0 && start<=text_lines.length-1){
		if(start-maxDis>0){
			start -= maxDis;
			}
		else {
				start = 0;
			}
		}
	}
	}
    
	/**
	 * Handles keys during play. Under AI_BOWLING number keys pick shots in ball states 4 and 5,
	 * left and right set the bat's side in states 1 and 3, and 2 or 8 run or turn back in the
	 * running states. Under AI_BATTING 2, 4, 6 and 8 move the pitch marker in state 1, 4 and 6 set
	 * swing in state 2, and 5 fixes the marker or releases the ball. In both modes 5 starts a
	 * delivery from an idle state unless ten wickets are down.
	 */
	public void canvaskeyPressed(int i) {
		
			// While the batsmen run, 2 and 8 are ignored and 5 is turned into 2 or 8 by translate,
			// so one key either runs or turns back.
			if (ai == AI_BOWLING  && 
					 (b.ball_state == 10
					|| b.ball_state == 12 || b.ball_state == 11 ||
					b.ball_state == 7))
				if (i == KEY_NUM2 || i == KEY_NUM8)
					return;
				else if (i == KEY_NUM5)
					i = translate(i);
		

		if (i == KEY_NUM5) {
			press5tostart = false;
			// 5 first skips a running banner.
			if (flash_ctr > 0) {
				resetAni();
				return;
			}
			if (ai == AI_BOWLING){
		if(!innings_over){
			if ((b.ball_state == 0 ||
						b.ball_state == 6 ||
						b.ball_state == 9)
					&& wickets != 10) {
				// Starts the next delivery; under AI_BOWLING the ball enters state 1 here.
				initialization_on_fire();
				b.ball_state = 1;
				b.set_ball_pitch();
			} else if(!bt.setting_done)
				if(b.ball_state == 4)
					bt.set_bat_type(5);
				else if(b.ball_state == 5)
					bt.set_bat_type(5);
		}
			}
			else
			{
				if(!innings_over){
				if ((b.ball_state == 0 ||
						b.ball_state == 6 ||
						b.ball_state == 9)
						&& wickets != 10) {
					initialization_on_fire();
					b.set_ball_pitch();
				} else if(b.ball_state == 1) {
					// Jumping mark_ctr to 8 ends the marker animation, which paintcanvas then
					// shows as the fixed blinking marker for counts above 5.
					if (b.mark_ctr < 8)
			       		b.mark_ctr = 8;
				} else if (b.ball_state == 2) {
					// a hard delivery is called a no ball
					if (b.force >= 8) {
						b.no_ball = true;
						b.umpire_state = 3;
					}
					b.ball_state = 0;
					b.set_frames();
				}
		}
		}
		}

		if (i == KEY_NUM2 && !gameover){
			if(ai == AI_BOWLING){
				if(!bt.setting_done)
					if(b.ball_state == 4)
						bt.set_bat_type(2);
					else if(b.ball_state == 5)
						bt.set_bat_type(2);
			// In the running states an odd runs_taken makes 2 start a run and an even one turns
			// the runners back; 8 does the opposite.
			if (b.ball_state == 10
					|| b.ball_state == 12
					|| b.ball_state == 11) {
				if (runs_taken % 2 != 0){
				take_run = true;
				go_back = false;
					}
				else{
					take_run = false;
					go_back = true;
				}
			}
			}
			else if (ai == AI_BATTING)
				if (b.ball_state == 1) {
					b.marker_side = 2;
					b.move_marker = true;
				}
		}

			if (i == KEY_NUM4 && !gameover)
				if (ai == AI_BATTING) {
					if (b.ball_state == 1) {
						b.marker_side = 1;
						b.move_marker = true;
					} else if (b.ball_state == 2) {
						b.swing_dir = 1;
						b.swinging = true;
						first = true;
						// swing stays within -2 to 2, the range drawmeter indexes with swing + 2.
						if (b.swing > -2)
							b.swing--;
					}
				} else if(!bt.setting_done) {
					if(b.ball_state == 4)
						bt.set_bat_type(4);
					else if(b.ball_state == 5)
						bt.set_bat_type(4);
					if (b.ball_state == 1 || b.ball_state == 3)
						bt.left = true;
				}

			if (i == KEY_NUM6 && !gameover)
				if (ai == AI_BATTING) {
					if (b.ball_state == 1) {
						b.marker_side = 3;
						b.move_marker = true;
					} else if (b.ball_state == 2) {
						b.swing_dir = 2;
						b.swinging = true;
						first = true;
						if (b.swing < 2)
							b.swing++;
					}
				} else if(!bt.setting_done){
					if(b.ball_state == 4)
						bt.set_bat_type(6);
					else if(b.ball_state == 5)
						bt.set_bat_type(6);
					if (b.ball_state == 1 || b.ball_state == 3)
						bt.right = true;
				}
			if (i == KEY_NUM8 && !gameover)
				if (ai == AI_BOWLING) {
					if(!bt.setting_done)				
						if(b.ball_state == 4)
							bt.set_bat_type(8);
						else if(b.ball_state == 5)
							bt.set_bat_type(8);
							else if(b.ball_state == 11)
								bt.set_bat_type(8);
					if (b.ball_state == 10
							|| b.ball_state == 12) {
						if (runs_taken % 2 == 0) {
							take_run = true;
							go_back = false;
						} else {
							take_run = false;
							go_back = true;
						}
					}
				} else {
					if (b.ball_state == 1) {
						b.marker_side = 4;
						b.move_marker = true;
					}
			    }
		
		// Corner keys 1, 3, 7 and 9 choose the matching shot while the ball is in state 4 or 5.
		switch(i){
			case KEY_NUM1:	if (ai == AI_BOWLING)
								if(!bt.setting_done){
								if(b.ball_state == 4)
									bt.set_bat_type(1);
								else if(b.ball_state == 5)
									bt.set_bat_type(1);
								}
						break;
			case KEY_NUM3:	if (ai == AI_BOWLING)
								if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(3);
								else if(b.ball_state == 5)
									bt.set_bat_type(3);
								}
						break;
			case KEY_NUM7:	if (ai == AI_BOWLING)
							if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(7);
							else if(b.ball_state == 5)
								bt.set_bat_type(7);
							}
						break;
			case KEY_NUM9:	if (ai == AI_BOWLING)
								if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(9);
								else if(b.ball_state == 5)
									bt.set_bat_type(9);
								}
						break;
		}
	}
	/**
	 * Keys on stats pages. 5 confirms a bowler change, does nothing when the page was reached
	 * through the menu (tmp_stats), moves from an innings-end scoreboard to the in-game menu,
	 * resets everything to the main menu from a match-end scoreboard, and turns a match result
	 * into the scoreboard. 2 and 8 move the bowler choice with wrap or scroll the pages.
	 */
	public void statskeyPressed(int i) {
		if (i == KEY_NUM5) {
			if (change_bowler)
				softkey1();
			if (tmp_stats)
				return;
			if (innings_over && show_scoreboard){
				main.screentype = "menu";
				current_title = "ingame menu";
				String[] after_over_menu_items = {"next inning", "statistics", "Quit"};
				current_items = after_over_menu_items;
				show_scoreboard = false;
				match_result = false;
				batsmanstats = false; 
				match_over = false;
				bowlerstats = false;
				// Reloads the side that bowled this innings: your_team under AI_BATTING, opp_team
				// under AI_BOWLING.
				if(ai == AI_BATTING)
					getteamplayers(team[your_team]);
				else
					getteamplayers(team[opp_team]);
			} else if (match_over && show_scoreboard) {
				innings_over = false;
				show_scoreboard = false;
				batsmanstats = false; 
				match_over = false;
				match_result = false;
				cont = false;
				bowlerstats = false;
				second_innings = false;
				b.overs = 0;
				if(ai == AI_BATTING)
					getteamplayers(team[your_team]);
				else
					getteamplayers(team[opp_team]);
				main.screentype = "menu";
				String[] main_menu_items = {"Quick Game", "Settings", "Instructions", "About", "Exit"};
				match_over = false;
				point = 0;
				current_title = "main menu";
				current_items = main_menu_items;
				unloadImages();
			} else if (match_over){
				show_scoreboard = true;
				match_result = false;
			}
		}

		if (i == KEY_NUM2) {
			if (change_bowler) {
				// The choice wraps, so with five candidates 2 at row 0 goes to row 4.
				if (bowler_point > 0)
					bowler_point--;
				else
					bowler_point = (short) (new_bowler.size() - 1);
			} else {
				if (show_scoreboard)
					if (scroll_point > 0)
						scroll_point--;
				if (batsmanstats)
					if (scroll_bat_point > 0)
						scroll_bat_point--;
			}
		}

		if (i == KEY_NUM8) {
			if (change_bowler) {
				if (bowler_point < new_bowler.size() - 1)
					bowler_point++;
				else
					bowler_point = 0;
			} else {
				if (show_scoreboard)
					if (scroll_point < no_of_items)
						scroll_point++;
				if (batsmanstats)
					if (scroll_bat_point < no_of_items)
						scroll_bat_point++;
			}
		}
	}
	/**
	 * Menu keys: on the new-game warning only confirm or cancel act; 5 works as the left soft key
	 * except on quit and exit; 2 and 8 move point with wrap or toggle the two settings rows; 4 and
	 * 6 cycle teams and field layouts.
	 */
	public void menukeyPressed(int i) {
		if (disp_newgame) {
			if (i == SOFTKEY1 || i == 6 || i == KEY_NUM5) {
				disp_newgame = false;
				cont = false;
				main.select(0, false);
			} else if (i == SOFTKEY2 || i == 7)
				disp_newgame = false;
			return;
		}
		if (i == KEY_NUM5) {
			if(!current_title.equals("quit") && !current_title.equals("exit"))
			softkey1();
			return;
		}

		if (current_title.equals("exit") 
		|| current_title.equals("settings") || current_title.equals("loss toss")) {
			if (current_title.equals("settings")) {
				if (i == KEY_NUM8 || i == KEY_NUM2) {
					settings_point = (byte) ((settings_point == 0) ? 1 : 0);
				}
			}
		} else {
			if (i == KEY_NUM2) {
				if (!cont) {
					if (point > 0)
						point--;
					else
						point = (byte) (current_items.length - 1);
				} else {
					if (point > 0)
						point--;
					else
						point = (byte) (current_items.length - 1);
				}
			}
			if (i == KEY_NUM8) {
				if (!cont) {
					if (point < (current_items.length - 1))
						point++;
					else
						point = 0;
				} else {
					if (point < (current_items.length - 1))
						point++;
					else
						point = 0;
				}
			}

		}
		if (i == KEY_NUM6) {

			if ((current_title == "odi") || (current_title == "select team")) {
				your_team = (byte) ((your_team < no_of_teams - 1) ? (your_team + 1)
						: 0);
			}
			if (current_title == "select opp") {
				opp_team = (byte) ((opp_team < no_of_teams - 1) ? (opp_team + 1)
						: 0);
				// The opponent skips your_team: with your_team 0 and opp_team 1, 6 gives 0, the
				// clash makes it 1 again, so the opponent stays 1.
				opp_team = (byte) ((opp_team == your_team) ? (opp_team + 1)
						: opp_team);
				opp_team = (byte) ((opp_team > no_of_teams - 1) ? 0
						: opp_team);
			}
			if (current_title.equals("field_setting_menu")) {
				// Fields change only under AI_BATTING and outside a free hit. Before over
				// max_overs / 5, over 2 in a 10-over match, only layouts 0 and 1 alternate; after
				// that all four cycle. In 20-over matches both tests apply, so all four open from
				// over 4.
				if (ai == AI_BATTING)
				if (!b.freehit_restriction) {
				if(this.max_overs == 20){
					if(b.overs >= 6){
						if(field_point < 3)
							field_point++;
						else
							field_point = 0;
					}
					else{
						if(b.overs >= (max_overs / 5))
						{
						if(field_point < 3)
						field_point++;
						else
							field_point = 0;
						}
							else{
								if(field_point == 0)
								field_point = 1;
								else field_point = 0;
							}
					}
				}
				else{
				if(b.overs >= (max_overs / 5))
				{
				if(field_point < 3)
				field_point++;
				else
					field_point = 0;
				}
					else{
						if(field_point == 0)
						field_point = 1;
						else field_point = 0;
					}
				}
				// set_fielders receives layouts 1 to 4.
				kp.set_fielders(field_point + 1);
				}
				}
			}
		
		if (i == KEY_NUM4) {
					if ((current_title == "odi") || (current_title == "select team")) {
						your_team = (byte) ((your_team > 0) ? (your_team - 1)
								: (no_of_teams - 1));
					}
					if (current_title == "select opp") {
						opp_team = (byte) ((opp_team > 0) ? (opp_team - 1)
								: (no_of_teams - 1));
						// The byte can go negative here. With your_team 0 and opp_team 1: 1
						// becomes 0, matches, becomes -1, and is then reset to 1.
						opp_team = (byte) ((opp_team == your_team) ? (opp_team - 1)
								: opp_team);
						opp_team = (byte) ((opp_team < 0) ? (no_of_teams - 1)
								: opp_team);
					}
					if (current_title.equals("field_setting_menu")) {
						if (ai == AI_BATTING)
						if (!b.freehit_restriction) {
							if(this.max_overs == 20){
								if(b.overs >= 6){
									if(field_point > 0)
										field_point--;
									else
										field_point = 3;
								}
								else{
									if(b.overs >= (max_overs / 5))
									{
										if(field_point > 0)
											field_point--;
										else
											field_point = 3;
									}
										else{
											if(field_point == 0)
											field_point = 1;
											else field_point = 0;
										}
								}
							}
							else{
							if(b.overs >= (max_overs / 5))
							{
								if(field_point > 0)
									field_point--;
								else
									field_point = 3;
							}
								else{
									if(field_point == 0)
									field_point = 1;
									else field_point = 0;
								}
							}
				    kp.set_fielders(field_point + 1);
						}
						}
					}
	}
	/**
	 * Entry point for key presses, checked in order: ignore -10, record the code, wait out an
	 * interrupt, honour -11, ignore input on the logo and unless BsubM or over end, block soft
	 * keys on a finished scoreboard, restart the loop thread, filter dialog keys, map game actions
	 * to number keys, then route by soft key or main.screentype and repaint.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == -10) {
			return;
		}
		
		this.keyDail = keyCode;
		
		if(binterruptOccured)
		{
			// Only 5 or FIRE clears an interrupt; other keys are dropped.
			if(keyCode == KEY_NUM5 || getGameAction(keyCode) == Canvas.FIRE)
			{
				binterruptOccured = false;
			run = true;
			showNotify();
			}
			return;
		}
		
		if(keyCode == -11)
		{
			run = true;
			binterruptOccured = true;
			showNotify();
		}
		else if(keyCode == -10)
		{
			run = false;
			binterruptOccured = false;
			soundController.stopSound();
			return;
		}
		
		// b is read here, so keys past the logo screen need loadobjects to have run.
		if (main.screentype.equals("logo"))
			return;
		else if(b.over_end || BsubM) {
		} else
			return;
		

		if (show_scoreboard && !tmp_stats)
			if (match_over || innings_over)
				if (keyCode == SOFTKEY1 || keyCode == SOFTKEY2) {
					System.out.println("in here returining the systm __________________________");
					return;
				}
		
			
		// hideNotify clears thread when it ends the loop; a new one is built and started here.
		if (thread == null) {
			running = true;
			run = false;
			thread = new Thread(this);
			thread.start();
		}
		if ((!current_title.equals("exit") &&
				!current_title.equals("quit") && !disp_newgame) || keyCode == SOFTKEY1
				|| keyCode == SOFTKEY2 || keyCode == 6 || keyCode == 7) {
		} else
			return;
		// map game actions of non-softkeys onto the number keys
		if (keyCode == SOFTKEY1 || keyCode == SOFTKEY2 || keyCode == 6
				|| keyCode == 7) {
		} else {
			// Mapping game actions lets the navigation keys act like 2, 4, 5, 6 and 8; soft keys
			// keep their codes.
			if (getGameAction(keyCode) == Canvas.FIRE) {
				keyCode = KEY_NUM5;
			} else if (getGameAction(keyCode) == Canvas.UP) {
				keyCode = KEY_NUM2;
			} else if (getGameAction(keyCode) == Canvas.DOWN) {
				keyCode = KEY_NUM8;
			} else if (getGameAction(keyCode) == Canvas.LEFT) {
				keyCode = KEY_NUM4;
			} else if (getGameAction(keyCode) == Canvas.RIGHT) {
				keyCode = KEY_NUM6;
			}
		}
		
    	if ((keyCode == KEY_NUM5 || keyCode == KEY_NUM2 || keyCode == KEY_NUM8)
				&& (current_title.equals("exit") ||
						current_title.equals("quit") || disp_newgame)) {
			return;
		} 
		
		// While the match result shows, any key but 5 switches to the stats screen.
		if (match_result)
			if (keyCode != KEY_NUM5)
			{
				main.screentype = "stats";
				return;
			}
		
		// 5 on the splash screen frees its images and opens the menu.
		if (main.screentype.equals("splash")
				&& keyCode == KEY_NUM5) {

			jump = null;
			unloadSplashImg();
			main.screentype = "menu";
			
		}
		
		else if ((keyCode == SOFTKEY1 || keyCode == 6)
				&& main.screentype != "splash") {
				softkey1();
		} else if (keyCode == SOFTKEY2 || keyCode == 7) {
			softkey2();
		} else if (main.screentype == "menu")
			menukeyPressed(keyCode);
		else if (main.screentype == "stats")
			statskeyPressed(keyCode);
		else if (main.screentype == "canvas")
			canvaskeyPressed(keyCode);
		else if (main.screentype == "form" || main.screentype == "about"){
			aboutkeyPressed(keyCode);
		}
		repaint();
	}
	/**
	 * Prepares a delivery: frees large sprites and menu images, resumes updates, clears banners
	 * and places the ball by bowler type, hand and side. Type 0 starts at x 44 or 88 for a
	 * right-arm bowler over or around and 90 or 26 for a left-arm one, all at y 64; type 1 uses
	 * 45, 104, 95 and 42 at y 62. Bat and keeper return to their start positions.
	 */
	private void initialization_on_fire()
	{
		batsman = stadium = Fstadium  = baller = null;
		unloadMenu();
		run = true;
		resetAni();
		b.single_ball_mess = false;
		if (b.bowler_type == 0) {
			if (bowler_hand == RIGHT_BOWL) {
				if (bowling_side == BOWL_OVER)
					b.init(44, 64);
				else
					b.init(88, 64);
			} else {
				if (bowling_side == BOWL_OVER)
					b.init(90, 64);
				else
					b.init(26, 64);
			}
		} else
		{
			if (bowler_hand == RIGHT_BOWL) {
				if (bowling_side == BOWL_OVER)
					b.init(45, 62);
				else
					b.init(104, 62);
			} else {
				if (bowling_side == BOWL_OVER)
					b.init(95, 62);
				else
					b.init(42, 62);
			}
		}
		bt.init(58, -1);
		kp.init(59, 0);
	}

    /**
     * Draws the umpire at x 62 + tx, y 85 + ty, the left half from umpire.png and the right half
     * as its mirror through drawFlip. When the ball is idle it also sets press5tostart and picks
     * an arm pose from b.umpire_state; canvaskeyPressed sets state 3 for a no ball.
     */
    private void drawUmpire(Graphics g,int tx,int ty) {
        if (umpire==null) {
            umpire=runTimeImage("/umpire.png");
        }

        // DRAW UMPIRE

        short umpire_x=(short)(47+tx+15);
        short umpire_y=(short)(85+ty);

        // The body strip is 7 pixels wide; the mirrored copy at umpire_x + 7 completes the figure.
        g.setClip(umpire_x,umpire_y,7,56);
        g.drawImage(umpire,umpire_x,umpire_y,TOP_LEFT);
        drawFlip(g, umpire, umpire_x+7, umpire_y, 7, 56, 0, 0, 1);

        // outside these ball states the umpire stands in his resting pose
        if (b.ball_state!=0 && b.ball_state!=9 && b.ball_state!=6 && b.ball_state!=15 && b.ball_state!=16) {
            g.setClip(umpire_x-4,umpire_y+10,13,18);
            g.drawImage(umpire,umpire_x-4-8,umpire_y+10-7,TOP_LEFT);
            drawFlip(g, umpire, umpire_x+5, umpire_y+10, 13, 18, 8, 7, 1);
            return;
        }
        press5tostart=true;
        if (b.umpire_state==1) {
            g.setClip(umpire_x-9,umpire_y-5,10,20);
            g.drawImage(umpire,umpire_x-9-8,umpire_y-5-25,TOP_LEFT);
            drawFlip(g, umpire, umpire_x+4, umpire_y+10, 13, 18, 8, 7, 1);
        } else if (b.umpire_state==0||b.umpire_state==5||b.umpire_state==4) {
            g.setClip(umpire_x-4,umpire_y+10,13,18);
            g.drawImage(umpire,umpire_x-4-8,umpire_y+10-7,TOP_LEFT);
            drawFlip(g, umpire, umpire_x+5, umpire_y+10, 13, 18, 8, 7, 1);
        } else if (b.umpire_state==2) {
            drawFlip(g, umpire, umpire_x+10, umpire_y+9, 19, 7, 11, 0, 1);
            g.setClip(umpire_x-18,umpire_y+9,19,7);
            g.drawImage(umpire,umpire_x-18-8,umpire_y+9-0,TOP_LEFT);
            g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        } else if (b.umpire_state==3) {
            drawFlip(g, umpire, umpire_x+4, umpire_y+10, 13, 18, 8, 7, 1);
            g.setClip(umpire_x-18,umpire_y+9,19,7);
            g.drawImage(umpire,umpire_x-18-8,umpire_y+9-0,TOP_LEFT);
            g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        }
    }
    /**
     * Draws the bowler's current frame from bowler.png, using entry 0 of curr_frames when b.frame
     * is negative. Left-arm bowlers are mirrored across width 128: a frame 20 wide at total x 40
     * lands at 128 - 40 - 20 = 68.
     */
    private void draw_bowler(Graphics g,int x_off,int y_off) {
        if (imgBowler==null) {
            imgBowler=runTimeImage("/bowler.png");
        }
        baller=imgBowler;
        if (bowler_hand==RIGHT_BOWL) {
            if (b.frame>=0) {
                drawImage(g, x_off+b.baller_xpos+b.curr_x[b.frame], y_off+b.baller_ypos+b.curr_y[b.frame], baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[b.frame]],  b.bowling_h[b.curr_frames[b.frame]] , b.bowling_x[b.curr_frames[b.frame]],b.bowling_y[b.curr_frames[b.frame]],baller,0);
            } else {
                drawImage(g, x_off+b.baller_xpos, y_off+b.baller_ypos, baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[0]],  b.bowling_h[b.curr_frames[0]] , b.bowling_x[b.curr_frames[0]],b.bowling_y[b.curr_frames[0]],baller,0);
            }
        } else {
            // mirrored bowler
            if (b.frame<0) {
                drawImage(g, x_off+width-b.baller_xpos-b.bowling_w[b.curr_frames[0]], y_off+b.baller_ypos, baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[0]],  b.bowling_h[b.curr_frames[0]] , b.bowling_x[b.curr_frames[0]],b.bowling_y[b.curr_frames[0]],baller,8192);
            } else {
                drawImage(g, x_off+width-(b.baller_xpos+b.curr_x[b.frame])-b.bowling_w[b.curr_frames[b.frame]], y_off+b.baller_ypos+b.curr_y[b.frame], baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[b.frame]],  b.bowling_h[b.curr_frames[b.frame]] , b.bowling_x[b.curr_frames[b.frame]],b.bowling_y[b.curr_frames[b.frame]],baller,8192);
            }
        }
    }

    /**
     * Returns batsman sheet imgNum, loading and caching it on first use; 0 to 9 are valid, and
     * other numbers or failed loads give null.
     */
    public Image getRunTimeImage(byte imgNum) {
        Image img=null;

        switch (imgNum) {
        case 0: {
            if (imgBatsman0==null) {
                try {
                    imgBatsman0=Image.createImage("/batsman.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman0;
            break;
        }
        case 1: {
            if (imgBatsman1==null) {
                try {
                    imgBatsman1=Image.createImage("/batsman1.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman1;
            break;
        }

        case 2: {
            if (imgBatsman2==null) {
                try {
                    imgBatsman2=Image.createImage("/batsman2.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman2;
            break;
        }
        case 3: {
            if (imgBatsman3==null) {
                try {
                    imgBatsman3=Image.createImage("/batsman3.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman3;
            break;
        }

        case 4: {
            if (imgBatsman4==null) {
                try {
                    imgBatsman4=Image.createImage("/batsman4.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman4;
            break;
        }
        case 5: {
            if (imgBatsman5==null) {
                try {
                    imgBatsman5=Image.createImage("/batsman5.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman5;
            break;
        }
        case 6: {
            if (imgBatsman6==null) {
                try {
                    imgBatsman6=Image.createImage("/batsman6.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman6;
            break;
        }
        case 7: {
            if (imgBatsman7==null) {
                try {
                    imgBatsman7=Image.createImage("/batsman7.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman7;
            break;
        }
        case 8: {
            if (imgBatsman8==null) {
                try {
                    imgBatsman8=Image.createImage("/batsman8.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman8;
            break;
        }
        case 9: {
            if (imgBatsman9==null) {
                try {
                    imgBatsman9=Image.createImage("/batsman9.png");
                } catch (Exception e) {
                }
            }
            img=imgBatsman9;
            break;
        }
        }
        return img;
    }

    /**
     * Loads an image with no caching and returns null on failure; callers keep the result in a
     * field and test it for null.
     */
    public Image runTimeImage(String image) {
        Image img=null;
        try {
            img = Image.createImage(image);
        } catch (Exception e) {
        }
        return img;
    }
    public void drawBG(Graphics g)
    {
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        g.setColor(0x055057);
        g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);

    }
    public void loadSplashImg() {
        if (splash==null) {
            splash=runTimeImage("/splash.png");
        }
    }
    public void unloadSplashImg() {
        if (splash!=null) {
            splash=null;
        }
    }
    /**
     * PRESS 5 shows on frames where splashctr is a multiple of 3; both this method and run advance
     * splashctr, and here it wraps after 7.
     */
    public void paintSplash(Graphics g) {
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        g.setColor(0xffffff);
        g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        g.drawImage(splash,0,0,Graphics.TOP|Graphics.LEFT);
        Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
        g.setFont(font);
        g.setColor(255,255,0);
        if (splashctr%3==0)
            drawStr(g,1,"PRESS 5", 2, SCREEN_HEIGHT-10, Graphics.TOP|Graphics.LEFT);
        if (splashctr++==7) splashctr=0;
    }

    /**
     * Resets any translation, then draws the screen named by main.screentype, the play screen
     * translated by TX, TY. An interrupt covers everything with a dark fill and blinks
     * interruptMessage on alternate repaints.
     */
    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(),-g.getTranslateY());
        if (main.screentype=="canvas") {
            g.translate(TX,TY);
            g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
            paintcanvas(g);
            g.translate(-TX,-TY);
        } else if (main.screentype=="menu") {
            paintMenu(g);
        } else if (main.screentype=="logo") {
            paintLogo(g);
        } else if (main.screentype=="sound") {
            paintsound(g);
        } else if (main.screentype=="splash") {
            paintSplash(g);
        } else if (main.screentype=="about" || main.screentype=="form") {
            paintform(g);
        } else if (main.screentype=="stats") {
            paintstats(g);
        }
        if (binterruptOccured) {
            blinkPress5 = !blinkPress5;
            g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
            g.setColor(0x161616);
            g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);

            g.setColor(0xffffff);
            if (blinkPress5)
                g.drawString(interruptMessage,35,SCREEN_HEIGHT-115,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        }
    }
    /**
     * Sound prompt: Yes sits over the left soft key and No over the right, matching softkey1 and
     * softkey2.
     */
    public void paintsound(Graphics g) {
        g.setColor(0x000000);
        g.fillRoundRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT,0,0);
        String text="ACTIVATE SOUND?";
        int xcord=SCREEN_WIDTH/2;
        int ycord=SCREEN_HEIGHT/2;
        drawStr(g, 1, text, xcord, ycord, Graphics.TOP|Graphics.HCENTER);
        drawStr(g,1,"Yes", 2, SCREEN_HEIGHT-4, Graphics.BOTTOM|Graphics.LEFT);
        drawStr(g,1,"No", SCREEN_WIDTH-2,SCREEN_HEIGHT-4, Graphics.BOTTOM|Graphics.RIGHT);
    }

    /**
     * Shows jump.png while loadedMedia is 40 or less and logo.png up to 79, counting one per paint
     * unless interrupted; at 80 both images are freed and the sound prompt follows.
     */
    private void paintLogo(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);

        if (loadedMedia>40) {
            if (logo==null)
                logo=runTimeImage("/logo.png");
            g.drawImage(logo,SCREEN_WIDTH/2,SCREEN_HEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
        } else {
            if (jump==null)
                jump=runTimeImage("/jump.png");
            g.drawImage(jump,SCREEN_WIDTH/2,SCREEN_HEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
        }
        if (loadedMedia<80) {
            if (!binterruptOccured)
                loadedMedia++;
        } else {
            logo=null;
            jump=null;
            main.screentype="sound";
            run=true;
        }
    }

    /**
     * Draws str in font 1 over a 9-pixel bar at the bottom on every call.
     */
    public void blinkPress5(Graphics g,String str) {
        g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        g.setColor(0x000000);
        g.fillRect(0,SCREEN_HEIGHT-9,SCREEN_WIDTH,9);
        drawStr(g,1,str, SCREEN_WIDTH/2,SCREEN_HEIGHT-1, Graphics.BOTTOM|Graphics.HCENTER);
    }
    /**
     * Draws the soft-key bar. In play the right label becomes options only when press5tostart is
     * set, the ball is idle and the innings continues, and a running banner shows Skip; win toss
     * shows next. Both labels go blank when neither BsubM nor b.over_end is set, matching
     * keyPressed, which ignores keys then.
     */
    public void setSoftkey(Graphics g, String lsk,String rsk) {
        lsk=lsk.trim();
        rsk=rsk.trim();
        if (main.screentype.equals("canvas")) {
            if (press5tostart) {
                rsk="";
                if  (b.ball_state==0||b.ball_state==6||b.ball_state==9) {
                    if  (!innings_over)
                        rsk="options";
                }
            } else {
                rsk="";
            }
            if (!anim_done) {
                if (flash_ctr>0) {
                    lsk="Skip";
                    rsk="";
                }
            }
        } else {
            if (current_title.equals("win toss")) {
                rsk="";
                lsk="next";
            }
        }

        if (b.over_end==false && BsubM==false) {
            rsk="";
            lsk="";
        }
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        // A separator above the bar appears on every screen except the main menu, exit, continue,
        // options and play.
        if (current_title.equals("main menu")||current_title.equals("exit")||current_title.equals("continue")||current_title.equals("options")||main.screentype=="canvas") {
        } else {
            g.setColor(0x055057);
            g.fillRect(0,SCREEN_HEIGHT-stripH-2,SCREEN_WIDTH,1);
        }
        g.setColor(COLOR_BG_BORDER_BLUE_NEW);
        g.fillRect(0,SCREEN_HEIGHT-stripH-1,SCREEN_WIDTH,9);
        drawStr(g,1,lsk, 2, SCREEN_HEIGHT-1, Graphics.BOTTOM|Graphics.LEFT);
        drawStr(g,1,rsk, SCREEN_WIDTH,SCREEN_HEIGHT-1, Graphics.BOTTOM|Graphics.RIGHT);
    }
    /**
     * Draws the common background in pause menu, options,form. Background color ,header strip & select box.
     */
    public void drawCommonBackground(Graphics g) {
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        g.setColor(0xffffff);
        g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        drawBG(g);
        g.setColor(COLOR_BG_BORDER);
        g.fillRoundRect(0,3,SCREEN_WIDTH,stripH,0,0);
        g.setColor(COLOR_MENU_LINE);
        // One pixel larger than the content box on every side, giving it a border.
        g.fillRoundRect(boxX-1,boxY-1,boxW+2,boxH+2,10,10);
    }
    /**
     * Draws the main menu background.
     */
    public void drawMainMenuBg(Graphics g) {
        // Paints the main menu frame; unloadImages runs on every main-menu paint, so play sprites
        // are released whenever it shows.
        byte incy=9;
        drawBG(g);
        unloadImages();
        drawBG(g);
        g.setColor(COLOR_BG_BORDER_BLUE_NEW);
        g.fillRoundRect(0,44+(adjustY),49,stripH+2,0,0);
        g.setColor(COLOR_MENU_TITLE_BG_COLOR);
        g.fillRoundRect(0,44+(adjustY),48,stripH+1,0,0);
        g.setColor(COLOR_MENU_BG);
        g.fillRoundRect(0,54+(adjustY),SCREEN_WIDTH,stripH,0,0);
        g.fillRoundRect(0,108+(adjustY),SCREEN_WIDTH,stripH,0,0);
        g.setColor(COLOR_MENU_LINE);
        g.fillRoundRect(0,108+adjustY+stripH,SCREEN_WIDTH,1,0,0);
        g.fillRoundRect(0,98+incy,SCREEN_WIDTH,1,0,0);
        drawStr(g,0,"MENU", 2, 45+(adjustY), Graphics.TOP|Graphics.LEFT);
        // With cont set the list has six entries and scrolls, so up and down arrows are drawn.
        if(cont) {
            // up and down arrows
            g.setColor(0x000000);
            g.fillRect(SCREEN_WIDTH >> 1,57+(adjustY),1,1);
            g.fillRect((SCREEN_WIDTH >> 1)-1,58+(adjustY),3,1);
            g.fillRect((SCREEN_WIDTH >> 1)-2,59+(adjustY),5,1);

            g.fillRect(SCREEN_WIDTH >> 1,113+(adjustY),1,1);
            g.fillRect((SCREEN_WIDTH >> 1)-1,112+(adjustY),3,1);
            g.fillRect((SCREEN_WIDTH >> 1)-2,111+(adjustY),5,1);
        }
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
    }
    
 
	
	//helper function
	public void paintCommonMenu(Graphics g){
        drawCommonBackground(g);		
		//background for scoreboard
		g.setColor(COLOR_MENU_BG);
		g.fillRoundRect(boxX, boxY, boxW, 34, 0, 0);

		byte statsY=0;

		if(!show_scoreboard){
			g.fillRoundRect(boxX, boxY+34+1, boxW, 103, 0, 0);
			g.fillRoundRect(boxX, boxY+34+1+104, boxW, 30, 0, 0);
		}
		else{
			g.fillRoundRect(boxX, boxY+34+1, boxW, 111, 0, 0);
			g.fillRoundRect(boxX, boxY+34+1+112, boxW, 22, 0, 0);
			statsY=5;
		}        

	}
	
	/**
	 * Draws list rows: full-width rows with text at x 40 for the main menu, exit and continue,
	 * centered rows elsewhere. Main-menu lists show five rows, so with six entries and point 5 the
	 * window starts at 1 and shows entries 1 to 5. At most five rows are drawn.
	 */
	private void paintMenuContents(Graphics g){
		
		
 		 byte incy=9;
		 incy=(byte) adjustY;
		 //strip positions for the main menu
		 short[] menu_y1={(short)(63+adjustY),(short)(63+adjustY),(short) (72+adjustY),(short) (81+adjustY),(short) (90+adjustY),(short) (99+adjustY)};
		 
		//strip positions for the other menus
		short[] menu_y5={90,90,98,106,114,122};

		byte start=0,items=0;
		
		//scrolling
		if(current_items!=null)
			items = (byte) current_items.length;
		//main menu
		if(current_title.equals("main menu") || current_title.equals("exit") || current_title.equals("continue"))
			items = 5;
		// A point past the visible rows moves the window; any positive start becomes 1, the only
		// scroll step.
		if(point > items-1)
			start = point;
		if(start > 0)
			start = 1;
		

		byte j=0;
		for (byte i=start; i<items+start;i++) {
		
			//if not main menu then centered strips
			if(!current_title.equals("main menu") && !current_title.equals("exit") && !current_title.equals("continue")){
				
				// Row j takes entry j + 1 of the position table, so index 0 is skipped and the
				// first row sits at 90.
				short m_y=menu_y5[j+1];
				
				g.setColor(0xff, 0x0, 0x0);
				g.fillRoundRect(boxX,m_y,boxW,stripH,0,0);
				
							
				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(boxX,m_y-1,boxW,1,0,0);
				
        		if(point==i){
       				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
       				//this is where we draw the highlight, so make it small
       				g.fillRoundRect(0,m_y,89,stripH,0,0);
        			drawStr(g,1,current_items[i],SCREEN_WIDTH/2,m_y+1,Graphics.TOP|Graphics.HCENTER);
        		}
        		else
        			drawStr(g,0,current_items[i],SCREEN_WIDTH/2,m_y+1,Graphics.TOP|Graphics.HCENTER);
        		
			//drawing boundaries
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(boxX,m_y+stripH,boxW,1,0,0);						
			}  
			else{
				
				int textX = 40;
				short m_y=menu_y1[j+1];

				g.setColor(COLOR_MENU_BG);
				g.fillRoundRect(0,m_y,SCREEN_WIDTH,stripH,0,0);
				

				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(0,m_y-1,SCREEN_WIDTH,1,0,0);
				
        		if(point==i){
        			//selected
       				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
       				g.fillRoundRect(0,m_y,SCREEN_WIDTH,stripH,0,0);

        			drawStr(g,1,current_items[i],textX,m_y+1,Graphics.TOP|Graphics.LEFT);
        		}
        		else
        			drawStr(g,0,current_items[i],textX,m_y+1,Graphics.TOP|Graphics.LEFT);
        		
			//drawing boundaries
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(0,m_y+stripH,SCREEN_WIDTH,1,0,0);						
			}  
			j++;
			 if(j>4)
		        	break;		
		 }
		
	}
	
	/**
	 * Rows start at boxY + 80; the highlighted row uses font 1 and the other font 0, which
	 * (settings_point + 1) % 2 and settings_point % 2 select.
	 */
	public void paint_settings_menu(Graphics g)
	{
		//draws the background and the lower box
		paintCommonMenu(g);
		//draws the title at the top
		drawTitle(g,"Settings");
		
		g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
		
		int tempY=boxY+80;
		
		//indicates which setting is selected
		g.fillRoundRect(boxX, tempY+settings_point*stripH, boxW, stripH,0,0);
		g.setColor(COLOR_MENU_LINE);
		
		//separator lines between the setting items
		for(int i=0; i<3; i++)
			g.fillRoundRect(boxX, tempY-1+i*stripH, boxW, 1, 0, 0);
		
		//display the setting items
		if(sndFlag)//if sound on
			drawStr(g,(settings_point+1)%2,"SOUND ON",SCREEN_WIDTH/2,tempY,Graphics.TOP | Graphics.HCENTER);
		else
			drawStr(g,(settings_point+1)%2,"SOUND OFF",SCREEN_WIDTH/2,tempY,Graphics.TOP | Graphics.HCENTER);

		if(hint)//if auto
			drawStr(g,(settings_point)%2,"BATTING AUTO",SCREEN_WIDTH/2,tempY+stripH,Graphics.TOP | Graphics.HCENTER);
		else
			drawStr(g,(settings_point)%2,"BATTING MANUAL",SCREEN_WIDTH/2,tempY+stripH,Graphics.TOP | Graphics.HCENTER);

		
		setSoftkey(g,"SELECT","BACK");
		
	}

	
	/**
	 * Shows the chosen team or opponent with its flag, cut from flags.png at team * flagW; arrows
	 * frame the flag only while choosing your own team.
	 */
	private void paint_sel_team(Graphics g){
		paintCommonMenu(g);
		
		short adjustY=40;
		
		if(flags==null)
			flags = runTimeImage("/flags.png");
		
		if(current_title.equals("odi") || current_title.equals("select team")){
			drawTitle(g,"select team");
			
			drawStr(g,0,"YOUR TEAM",SCREEN_WIDTH/2,40+adjustY,Graphics.TOP | Graphics.HCENTER);
			
			  drawImage(g, SCREEN_WIDTH/2-flagW/2, 65+adjustY, flags.getWidth(), flags.getHeight(), flagW, flagH, your_team*flagW, 0,flags,0);
			}
		else{
			drawTitle(g,"opponent");
			
			drawStr(g,0,"OPPONENT TEAM",SCREEN_WIDTH/2,40+adjustY,Graphics.TOP | Graphics.HCENTER);
			
			  drawImage(g, SCREEN_WIDTH/2-flagW/2, 65+adjustY, flags.getWidth(), flags.getHeight(), flagW, flagH, opp_team*flagW, 0,flags,0);  
			}
		if(current_title.equals("odi") || current_title.equals("select team")){
			  		drawStr(g, 0, ""+team[your_team],SCREEN_WIDTH/2,80+adjustY,Graphics.TOP | Graphics.HCENTER);
					//triangle arrows
					//0x000000 is BLACK
					g.setColor(0x000000);
					
					g.fillRect(SCREEN_WIDTH/2-25, 69+adjustY, 1, 1);
					g.fillRect(SCREEN_WIDTH/2-24, 68+adjustY, 1, 3);
					g.fillRect(SCREEN_WIDTH/2-23, 67+adjustY, 1, 5);
					g.fillRect(SCREEN_WIDTH/2+25, 69+adjustY, 1, 1);
					g.fillRect(SCREEN_WIDTH/2+24, 68+adjustY, 1, 3);
					g.fillRect(SCREEN_WIDTH/2+23, 67+adjustY, 1, 5);
		}
		else
			drawStr(g, 0, ""+team[opp_team],SCREEN_WIDTH/2,80+adjustY,Graphics.TOP | Graphics.HCENTER);

	setSoftkey(g, "SELECT", "BACK");
	

	}
	
	
	/**
	 * Generic list for titles without their own painter: 8-pixel rows from y 90, the highlight on
	 * point, and the quit prompt on top when current_title is quit.
	 */
	private void drawMenuContents(Graphics g){
	short s_y;
    paintCommonMenu(g);
		drawTitle(g, current_title);
	
		for(byte i = 0; i < current_items.length; i++){
			s_y = (byte) (90 + i * 8);
			g.setColor(COLOR_MENU_LINE);
			g.fillRect(boxX,s_y-1,boxW,1);
			
			if(i == point){
				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
			    g.fillRect(boxX,s_y,boxW,stripH-1);
			    drawStr(g,1,current_items[i],SCREEN_WIDTH/2,s_y,Graphics.TOP | Graphics.HCENTER);
			}
			else
					drawStr(g,0,current_items[i],SCREEN_WIDTH/2,s_y,Graphics.TOP | Graphics.HCENTER);

			g.setColor(COLOR_MENU_LINE);
			g.fillRect(boxX,s_y+stripH-1,boxW,1);
			
			s_y += 8;
		}
		
		if(current_title.equals("ingame menu") && innings_over)
			setSoftkey(g, "Select", "");
		else
			setSoftkey(g, "Select", "Back");
	
	if(current_title.equals("quit"))
		paintExit(g);

	
	}
	
	/**
	 * Shows the fielding side's flag and name, a small ground and pitch, the layout name and the
	 * nine fielders scaled down by 15. Calling getteamplayers changes the static arrays as a side
	 * effect of painting.
	 */
	public void paint_field_setting_menu(Graphics g)
	{
		paintCommonMenu(g);
		drawTitle(g,"FIELD SETTINGS");

		int adjustX=0,adjustY=0,adjustW=0; 
		
		adjustX=25;	
		adjustY=35;	
		
			String field_sel[]={"AGGRESSIVE 1", "AGGRESSIVE 2", "DEFENSIVE 1", "DEFENSIVE 2"};  
			if(flags==null)
				flags = runTimeImage("/flags.png");
		
			if(ai == AI_BATTING){
				drawStr(g,0,""+team[your_team],30,41,Graphics.TOP | Graphics.LEFT);
				getteamplayers(team[your_team]);

				//clip to a single flag
				g.setClip(10, 39, flagW, flagH);
			  g.drawImage(flags, 10 - your_team*flagW, 39,0);  
				//remove clip
				g.setClip(-TX,-TY,SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
			}
			if(ai == AI_BOWLING){
				drawStr(g,0,""+team[opp_team],30,41,Graphics.TOP | Graphics.LEFT);
				getteamplayers(team[opp_team]);
				//clip to a single flag
				g.setClip(10, 39, flagW, flagH);
			  g.drawImage(flags, 10 - opp_team*flagW, 39,0);  
				//remove clip
				g.setClip(-TX,-TY,SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
			}

		//ground outline
		g.setColor(0xAA0000);
		g.fillRoundRect(25+adjustX, 31+adjustY, 80, 68, 80, 70);
		g.setColor(0x999999);
		g.fillRoundRect(26+adjustX, 32+adjustY, 78, 66, 78, 68);
		
		//pitch
		g.setColor(0x00FFFF00);
		

		g.fillRoundRect(63+adjustX,62+adjustY,4,10,0,0);
		
		//selected field name
		drawStr(g,0,""+field_sel[field_point],SCREEN_WIDTH/2+7,105+adjustY,Graphics.TOP | Graphics.HCENTER);
		
		//arrows only if the field can be changed, not during a free hit
		if(ai == AI_BATTING && !b.freehit_restriction){
				g.setColor(0x00000000);
				//left and right arrows
				g.fillRect(SCREEN_WIDTH/2-35+7-adjustX, 106+adjustY,1,1);
				g.fillRect(SCREEN_WIDTH/2-34+7-adjustX, 105+adjustY,1,3);
				g.fillRect(SCREEN_WIDTH/2-33+7-adjustX, 104+adjustY,1,5);
				g.fillRect(SCREEN_WIDTH/2+35+7+adjustX, 106+adjustY,1,1);
				g.fillRect(SCREEN_WIDTH/2+34+7+adjustX, 105+adjustY,1,3);
				g.fillRect(SCREEN_WIDTH/2+33+7+adjustX, 104+adjustY,1,5);		
			}
		//bat
		g.setColor(0x00000000);
		g.fillRect(60+adjustX,75+adjustY,2,2);
		//pitch
		g.fillRect(65+adjustX,59+adjustY,2,2);


		g.setColor(FIELDER_COLOR);

		//fielder positions scaled down to the small ground
		short tx = (short) (33+adjustX); 
		short ty = (short) (32+adjustY); 

		// A fielder at game x 300 and y 150 appears at 58 + 20 = 78 and 67 + 10 = 77.
		for(short i=0; i < 9; i +=1)
			g.fillRect(tx+kp.fielder_x[i]/15,ty+kp.fielder_y[i]/15,2,2);
	
	
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		
		setSoftkey(g, "", "Back");
	}
	
	
	/**
	 * Draws the end-of-over, innings-over or options panel over a redrawn play scene and the
	 * meter. The panel is (items + 2) * 9 high and its top sits that height plus 14 above the
	 * bottom, so three items give height 45 at y 149; rows are 10 pixels apart starting 10 below
	 * the top.
	 */
	public void paintSubmenu(Graphics g){
   	 
    BsubM = true;	
    g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);  	    

   	paintDummy(g);
    
        drawmeter(g, SCREEN_WIDTH-38, 1);
    
    
		//y_pos for the submenu box
		int submenu_y=SCREEN_HEIGHT-(current_items.length+2)*9-14;

		g.setColor(COLOR_MENU_BG);
		g.fillRect(0, submenu_y,SCREEN_WIDTH,(current_items.length+2)*9);


		for(int i=0; i<current_items.length; i++){
        		if(i==point){
   				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
   				//selected menu highlight
   				g.fillRect(0, submenu_y+(i+1)*10-1,SCREEN_WIDTH,9);
    			drawStr(g,1,current_items[i],10,submenu_y+(i+1)*10, Graphics.TOP | Graphics.LEFT);
    		}
    		else
    			drawStr(g,0,current_items[i],10,submenu_y+(i+1)*10, Graphics.TOP | Graphics.LEFT);

    		g.setColor(COLOR_MENU_LINE);
    		g.fillRect(0,submenu_y+(i+2)*10-2,SCREEN_WIDTH,1);
    		g.fillRect(0, submenu_y+(i+1)*10-2,SCREEN_WIDTH,1);
    		
		}

		//border around the title
		g.setColor(COLOR_BG_BORDER);
		g.fillRect(0,submenu_y-10,SCREEN_WIDTH,10);
				
		g.setColor(COLOR_BG_BORDER);
		g.fillRect(0,submenu_y-10,71,11);
				
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRect(0,submenu_y-10,69,10);
    	
        String submenu_title = "END OF OVER";
        
        if (innings_over)
            submenu_title = "INNINGS OVER";
        
		if(current_title.equals("options")){
            submenu_title = "options";
			setSoftkey(g, "Select", "Back");
		}
        else
            setSoftkey(g, "Select", "");

		drawStr(g,0, submenu_title,5,submenu_y-8,Graphics.TOP | Graphics.LEFT);
	}
	
	

	/**
	 * Redraws a still play scene behind the panel; it resets bat, keeper, ball state and umpire
	 * pose on each call, so painting the panel also returns the delivery to idle.
	 */
	public void paintDummy(Graphics g){
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
        
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);

        	bt.init(58, 0);

        	//keeper
				kp.init(59, 0);
				
				b.ball_state = 0;
				b.pann_start = false;
        
				b.bowled = false;

					b.ball_state = 0;
					b.umpire_state = 0;
        
        paintGround(g);
        //load the pitch image once, dropping the stadium images
        if(pitch==null){
	       	stadium = null;
	        Fstadium = null;
	        pitch = runTimeImage("/pitch.png");
	        }

		g.drawImage(pitch, SCREEN_WIDTH/2-pitch.getWidth()/2-TX, 37-TY+16, Graphics.TOP|Graphics.LEFT);
		
		g.translate(-TX, -TY);

		//scoreboard box
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
        g.fillRect(1,1,48,17);

        g.setColor(COLOR_MENU_BG);
        g.fillRect(18,2,30,7);
    
        g.fillRect(2,10,46,7);

        if(ai == AI_BOWLING)
        	drawStr(g,0,sc_team[your_team],2,2,Graphics.TOP | Graphics.LEFT);
        else
        	drawStr(g,0,sc_team[opp_team],2,2,Graphics.TOP | Graphics.LEFT);
        	
    	drawStr(g,0,""+total_team1_runs+"/"+wickets, 20, 2,Graphics.TOP | Graphics.LEFT);

    	if(second_innings)
    		drawStr(g,0,"TAR - "+(opp_score+1), 5, 10,Graphics.TOP | Graphics.LEFT);
    	
		g.translate(TX, TY);
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);

		drawKeeper(g,0,0);
		drawStumps(g,0,0);
		drawBatsman(g,0,0);
		drawNonstriker(g,0,10);

		drawUmpire(g,0,0);
		

		g.translate(-TX, -TY);

    
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
			return;
	
	}
	
	/**
	 * Draws the yes/no prompt DO YOU WANT TO <title>? in a box 25 pixels wider than its text; the
	 * titles listed first get no prompt.
	 */
	private void paintExit(Graphics g){
			if(current_title.equals("select overs") || current_title.equals("toss") || current_title.equals("win toss") || current_title.equals("statistics") || current_title.equals("ingame menu"))
				return;
			
			short tempY=(short) (SCREEN_HEIGHT-20-9);
			
			String str = "DO YOU WANT TO "+current_title+"?";
			
			short box_w =(short) (getStringWidth(str) + 25);
			
			g.setColor(COLOR_BG_BORDER);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2,tempY,box_w,20,8,8);
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+1,tempY+1,box_w-2,18,8,8);
			g.setColor(COLOR_MENU_BG);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+2,tempY+2,box_w-4,16,8,8);
			
			drawStr(g,0,str,SCREEN_WIDTH/2,tempY+6,Graphics.TOP | Graphics.HCENTER);
			
			setSoftkey(g,"Yes", "No");

	}

	/**
	 * Picks the menu painter from current_title. Setting tmp_stats tells statskeyPressed and
	 * paintstats that stats were reached through the menu; paintcanvas clears it.
	 */
	private void paintMenu(Graphics g){
		
		tmp_stats = true;	

		if(!current_title.equals("ingame menu"))
		BsubM = true;
		
				
		// Main menu, exit and continue share the list screen under the logo; continue with
		// disp_newgame adds the lost-game warning.
		if(current_title.equals("main menu") || current_title.equals("exit") || current_title.equals("continue")){
			
			drawMainMenuBg(g);
			
			paintMenuContents(g);
			
			
			if(bgHeader == null)
				bgHeader = runTimeImage("/logo.png");
			g.drawImage(bgHeader, this.getWidth()/2, bgHeader.getHeight()-20, Graphics.TOP|Graphics.HCENTER);
			if(current_title.equals("exit"))
				paintExit(g);
			else
			if(disp_newgame && current_title == "continue"){
				short tempY=(short) (SCREEN_HEIGHT-32-9);
				
	        	String str = "CURRENT GAME WILL";
	        	String str1 = "BE LOST. DO YOU";
	        	String str2 = "WISH TO CONTINUE?";
	        	
	        	short box_w = (short) (getStringWidth(str2) + 10);
	        	
	        	g.setColor(COLOR_BG_BORDER);
	        	g.fillRoundRect(SCREEN_WIDTH/2-box_w/2,tempY,box_w,32,8,8);
				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+1,tempY+1,box_w-2,30,8,8);
				g.setColor(COLOR_MENU_BG);
				g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+2,tempY+2,box_w-4,28,8,8);
				
				drawStr(g,0, str, SCREEN_WIDTH/2, tempY+5, Graphics.TOP | Graphics.HCENTER);
				drawStr(g,0, str1, SCREEN_WIDTH/2, tempY+12, Graphics.TOP | Graphics.HCENTER);
				drawStr(g,0, str2, SCREEN_WIDTH/2, tempY+19, Graphics.TOP | Graphics.HCENTER);
				
				setSoftkey(g,"YES", "NO");
				}
			else
				
			setSoftkey(g,"Select", "Exit");
		}
		else
		if(current_title.equals("settings"))
			paint_settings_menu(g);
		else
		if(current_title.equals("select team") || current_title.equals("odi") || current_title.equals("select opp"))
			paint_sel_team(g);
		else
		if(current_title.equals("loss toss")){
			paintCommonMenu(g);
			drawTitle(g,"toss");
			drawStr(g,0,team[opp_team],SCREEN_WIDTH/2,SCREEN_HEIGHT/2-11,Graphics.TOP | Graphics.HCENTER);
			drawStr(g,0,"WON THE TOSS",SCREEN_WIDTH/2,SCREEN_HEIGHT/2-3,Graphics.TOP | Graphics.HCENTER);
			//opp choose to bat/bowl
			if(ai == AI_BATTING)
				drawStr(g,0,"AND ELECTS TO BAT",SCREEN_WIDTH/2,SCREEN_HEIGHT/2+5,Graphics.TOP | Graphics.HCENTER);
			else
				drawStr(g,0,"AND ELECTS TO BOWL",SCREEN_WIDTH/2,SCREEN_HEIGHT/2+5,Graphics.TOP | Graphics.HCENTER);
				setSoftkey(g,"Next", "");
		}
		else
		if((current_title.equals("options") || current_title.equals("ingame menu") || current_title.equals("quit")) && !innings_over){
			paintSubmenu(g);
			if(current_title.equals("quit"))
				paintExit(g);
		}
		else{
			if(current_title != "select team" && current_title != "odi" && current_title != "quick_bat_menu" && current_title != "LOSS TOSS" && current_title != "field_setting_menu")
				drawMenuContents(g);
			else if (current_title.equals("field_setting_menu")) 
				paint_field_setting_menu(g);
		}
				
	}
	
	/**
	 * Draws the title tab at top left, sized to the text plus 10 pixels; win toss shows TOSS and
	 * the in-game menu after an innings shows INNINGS OVER.
	 */
	public void drawTitle(Graphics g, String text) {
		
		if(current_title.equals("win toss"))
			text = "TOSS";
		
		text.trim();
		if(innings_over && current_title.equals("ingame menu") && main.screentype.equals("menu"))
			text = "INNINGS OVER";
		
        text += " ";
        
		short strW = (short) getStringWidth(text.toUpperCase());
		
		short rectW = (short) (strW + 10);
			
		g.setColor(COLOR_BG_BORDER);
		g.fillRoundRect(0, 2, rectW+1, stripH+3, 0, 0);
		
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRoundRect(0, 2, rectW, stripH+2, 0, 0);
		
		drawStr(g, 0, text, rectW/2, 4, Graphics.TOP | Graphics.HCENTER);
		
	}

	/**
	 * Shows up to eight text_lines entries from start at 8-pixel steps from y 75, centering known
	 * section headings. Since aboutkeyPressed pages by six lines, consecutive views share two
	 * lines; arrows show when more text lies above or below.
	 */
	private void paintform(Graphics g) {
		paintCommonMenu(g);
		byte titlebary = 75;
		short y = (short) (boxY + 41);
		short y1 = (short) (boxY + boxH - 43);

		if (main.screentype == "form") {
			drawTitle(g, "INSTRUCTIONS");
		} else {
			drawTitle(g, "ABOUT");
		}
		// Section headings are drawn centred, other lines left-aligned
		String temp[] = { "GAME MODES", "GAME RULES",
				"BATTING CONTROLS", "BOWLING CONTROLS",
				"FIELD SETTING RULES" };
		int k = 0;
		int j = 0;
		boolean flag = false;
		// Stops at the end of text_lines, so a short text draws fewer lines without indexing past the
		// array.
		for (int i = start; i < text_lines.length && i <= start + maxDis + 1; i++) {
			flag = false;
			String str = text_lines[i];
			for (k = 0; k < temp.length; k++) {
				str = str.trim();
				if (((String) temp[k]).equals(str)) {
					drawStr(g, 0, str, SCREEN_WIDTH / 2, titlebary + j
							* 8, TOP_HCENTER);
					flag = true;
					break;
				}
			}
			if (!flag) {
				drawStr(g, 0, str, boxX + 3, titlebary + j * 8, TOP_LEFT);
			}
			j++;
		}
		g.setColor(0x0000);
		// Scroll arrows
		if (start > 0) {
			g.setClip(0, y - 2, SCREEN_WIDTH, 3);
			g.drawRect(SCREEN_WIDTH / 2 - 3, y, 5, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 2, y - 1, 3, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 1, y - 2, 1, 1);

		}
		if (start + maxDis + 2 < text_lines.length) {
			g.setClip(0, y1 + 1, SCREEN_WIDTH, 3);
			g.drawRect(SCREEN_WIDTH / 2 - 3, y1, 5, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 2, y1 + 1, 3, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 1, y1 + 2, 1, 1);

		}

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		setSoftkey(g, "", "BACK");

	}
	/**
	 * Draws one stats page: scoreboard, batting figures, bowling figures or match result, chosen
	 * by flags in that order, or the change-bowler list when change_bowler is set. Each page
	 * reloads the static player tables for the team it shows.
	 */
	public void paintstats(Graphics g) {
		if (flags == null) {
			flags = runTimeImage("/flags.png");
		}
		if (!change_bowler) {
			byte gap1 = 8;
			if (show_scoreboard) {
				byte adjustX = 0;
				adjustX = 50;
				int gap = 8; // vertical gap between entries
				int s_y = boxY + 36;

				paintCommonMenu(g);
				scroll_point = 0;
				drawTitle(g, "SCOREBOARD");

				// Display name of batting team
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

				// Under AI_BOWLING your_team is batting, so the scoreboard shows it.
				if (ai == AI_BOWLING) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == AI_BATTING) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}

				for (int i = 0; i < no_of_items; i++) {

					g.setColor(COLOR_MENU_LINE);

					g.fillRect(boxX, s_y - 1 + gap * i, boxW, 1);
					g.fillRect(boxX, s_y - 1 + gap * (i + 1), boxW, 1);

				}
				g.setColor(0);
				for (int i = scroll_point, j = 0; i < 11; i++) {
					byte tmp = (byte) players[i].length();
					if (tmp < 14) {
						tmp = (byte) players[i].length();
					} else {
						tmp = 14;
					}
					// Not-out batsmen who have batted get a highlighted row in font 1, and the
					// striker a star after his name.
					if (batted[i]) {
						if (!out[i]) {
							
							if (i < 11) {
								g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
								g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
								g.fillRect(boxX, s_y + gap * j, boxW, gap - 1);

							}
							drawStr(g, 1, "" + players[i], boxX + 4, s_y
									+ gap * j, TOP_LEFT);
							if (i == curr_number)
								drawStr(g, 1, "*", boxX + 7
										+ getStringWidth(players[i]), s_y
										+ gap * j - 1, TOP_LEFT);
						} else {
							drawStr(g, 0, "" + players[i], boxX + 4, s_y
									+ gap * j, TOP_LEFT);
						}
					} else {
						drawStr(g, 0, "" + players[i], boxX + 4, s_y + gap * j,
								TOP_LEFT);
					}
					g.setColor(0);

					if (batted[i]) {
						if (!out[i]) {
							// Runs are right-aligned and balls left-aligned at x 148, so the two
							// meet at that point.
							drawStr(g, 1, "" + runs[i], width - 30 + adjustX,
									s_y + gap * j, TOP_RIGHT);
							drawStr(g, 1, "(" + balls_faced[i] + ")", width
									- 30 + adjustX, s_y + gap * j, TOP_LEFT);
						} else {
							drawStr(g, 0, "" + runs[i], width - 30 + adjustX,
									s_y + gap * j, TOP_RIGHT);
							drawStr(g, 0, "(" + balls_faced[i] + ")", width
									- 30 + adjustX, s_y + gap * j, TOP_LEFT);
						}
					}
					if (out[i] && out_nature[i] > 0) {
						if (out_nature[i] == 1) {
							drawStr(g, 0, "B", 75 + adjustX, s_y + gap * j, TOP_LEFT);
						}
						if (out_nature[i] == 2) {
							drawStr(g, 0, "L", 75 + adjustX, s_y + gap * j, TOP_LEFT);
						}
						if (out_nature[i] == 3) {
							drawStr(g, 0, "R", 75 + adjustX, s_y + gap * j, TOP_LEFT);
						}
						if (out_nature[i] == 4) {
							drawStr(g, 0, "C", 75 + adjustX, s_y + gap * j, TOP_LEFT);
						}
					}
					j++;
					if (j > (no_of_items - 1)) {
						break;
					} // end if

				}

				int ydec = -13;

				// Total, overs and extras sit below the list, the ball count read from the static
				// field of ball.
				drawStr(g, 0, "TOTAL: " + total_team1_runs + "/" + wickets,
						boxX + 4, s_y + gap * 14 + ydec, TOP_LEFT);
				drawStr(g, 0, "OVERS: " + b.overs + "." + ball.ball_cnt, boxX + 4,
						s_y + gap * 13 + ydec, TOP_LEFT);
				drawStr(g, 0, "EXTRAS: " + total_team1_extras, SCREEN_WIDTH - 8,
						s_y + gap * 13 + ydec, TOP_RIGHT);

				if (match_over)
					drawStr(g, 0, "MATCH OVER", SCREEN_WIDTH / 2 + 14, s_y
							+ gap * 15 + 2 + ydec-7, TOP_HCENTER);
				else if (innings_over)
					drawStr(g, 0, "INNINGS OVER", SCREEN_WIDTH / 2 + 14, s_y
							+ gap * 15 + 2 + ydec-7, TOP_HCENTER);

				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				// Reached through the menu the page offers Back; reached from play it asks for 5.
				if (tmp_stats == true) {
					setSoftkey(g, "", "Back");
				} else {
					blinkPress5(g, "PRESS 5");
				}

				return;
			} else if (batsmanstats) {
				byte adjustX = 0;
				adjustX = 10;

				int s_y = boxY + 38;
				byte n_x;
				n_x = 10;

				// Format title of menu
				paintCommonMenu(g);
				drawTitle(g, "BATTING STATS");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				if (ai == AI_BOWLING) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == AI_BATTING) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}

				// Display the score of each player (name, runs, balls, 4's,
				// 6's)
				drawStr(g, 0, "NAME", 12, s_y, TOP_LEFT);
				drawStr(g, 0, "R'S", 60 + adjustX, s_y, TOP_LEFT);
				drawStr(g, 0, "B'S", 78 + adjustX + n_x, s_y, TOP_LEFT);
				adjustX = 20;
				drawStr(g, 0, "4's", 96 + adjustX + n_x, s_y, TOP_LEFT);
				drawStr(g, 0, "6's", 117 + adjustX + n_x, s_y, TOP_LEFT);
				byte gap = 8;
				short i=0 , j=0;
				for ( i = 0, j = 0; i < 11; i++) {
					g.setColor(COLOR_MENU_LINE);
					g.fillRect(boxX, s_y - 1 + gap * (j + 1), boxW, 1);
					if (i < 10) {
						g.fillRect(boxX, s_y - 1 + gap * (j + 2), boxW, 1);
					}
					g.setColor(0);
					// Names are cut to 9 characters here and to 11 on the bowling page.
					byte tmp = (byte) players[i].length();
					if (tmp < 9) {
						tmp = (byte) players[i].length();
					} else {
						tmp = 9;
					}
					
					if (batted[i]) {
						if (!out[i]) {
							
							g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
							g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
							g.fillRect(boxX, s_y + gap * (j + 1), boxW, gap-1);
							drawStr(g, 1, "" + players[i].substring(0, tmp),
									boxX + 4, s_y + gap * (j + 1), TOP_LEFT);
							if (i == curr_number)
								drawStr(g, 1, "*", boxX + 7
										+ getStringWidth(players[i].substring(0, tmp)), s_y
										+ gap * (j + 1) - 1, TOP_LEFT);
						} else {
							drawStr(g, 0, "" + players[i].substring(0, tmp),
									boxX + 4, s_y + gap * (j + 1), TOP_LEFT);
						}
					} else {
						drawStr(g, 0, "" + players[i].substring(0, tmp),
								boxX + 4, s_y + gap * (j + 1), TOP_LEFT);
					}

					if (batted[i]) {
						if (!out[i]) {
							adjustX = 10;
							drawStr(g, 1, "" + runs[i], 60 + adjustX, s_y
									+ gap * (j + 1), TOP_LEFT);
							drawStr(g, 1, "" + balls_faced[i], 78 + adjustX
									+ n_x, s_y + gap * (j + 1), TOP_LEFT);
							adjustX = 20;
							drawStr(g, 1, "" + fours[i], 96 + adjustX + n_x,
									s_y + gap * (j + 1), TOP_LEFT);
							drawStr(g, 1, "" + sixers[i], 117 + adjustX + n_x,
									s_y + gap * (j + 1), TOP_LEFT);
						} else {
							adjustX = 10;
							drawStr(g, 0, "" + runs[i], 60 + adjustX, s_y
									+ gap * (j + 1), TOP_LEFT);
							drawStr(g, 0, "" + balls_faced[i], 78 + adjustX
									+ n_x, s_y + gap * (j + 1), TOP_LEFT);
							adjustX = 20;
							drawStr(g, 0, "" + fours[i], 96 + adjustX + n_x,
									s_y + gap * (j + 1), TOP_LEFT);
							drawStr(g, 0, "" + sixers[i], 117 + adjustX + n_x,
									s_y + gap * (j + 1), TOP_LEFT);

						}

					}
					j++;

				}

				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				setSoftkey(g, "", "Back");
			} else if (bowlerstats) {
				byte adjustX = 0;
				adjustX = 30;
				int s_y = boxY + 37;

				// Format title of menu
				paintCommonMenu(g);
				drawTitle(g, "BOWLING STATS");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				if (ai == AI_BATTING) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == AI_BOWLING) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							TOP_LEFT);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}				
				
				drawStr(g, 0, "NAME", 12, s_y, TOP_LEFT);
				drawStr(g, 0, "O", 70 + adjustX, s_y, TOP_LEFT);
				drawStr(g, 0, "R", 90 + adjustX, s_y, TOP_LEFT);
				drawStr(g, 0, "W", 110 + adjustX, s_y, TOP_LEFT);

				byte gap = 8;
				s_y += 2;
				// Only players who have bowled are listed
				int i = 0, j = 0;
				for ( i = 0, j = 0; i < 11; i++) {
					if (bowl_over[i] || bowler_overs[i] > 0) {
						g.setColor(COLOR_MENU_LINE);
						g.fillRect(boxX, s_y - 1 + gap * (j + 1), boxW, 1);
						g.fillRect(boxX, s_y - 1 + gap * (j + 2), boxW, 1);
						byte tmp = (byte) players[i].length();
						if (tmp < 11) {
							tmp = (byte) players[i].length();
						} else {
							tmp = 11;
						}
						drawStr(g, 0, "" + players[i].substring(0, tmp), 12, s_y
								+ gap * (j + 1), TOP_LEFT);
						// The current bowler's over in progress is shown as overs.balls
						if (curr_bowler == i && ball.ball_cnt > 0
								&& bowler_overs[i] <= max_overs / 5) {
							drawStr(g, 0, "" + bowler_overs[i] + "."
									+ ball.ball_cnt, 70 + adjustX, s_y + gap
									* (j + 1), TOP_LEFT);
						} else {
							drawStr(g, 0, "" + bowler_overs[i], 70 + adjustX, s_y
									+ gap * (j + 1), TOP_LEFT);
						}
						drawStr(g, 0, "" + bowler_runs[i], 90 + adjustX, s_y
								+ gap * (j + 1), TOP_LEFT);
						drawStr(g, 0, "" + bowler_wickets[i], 110 + adjustX, s_y
								+ gap * (j + 1), TOP_LEFT);
						j++;
						
					}
				}
				
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				setSoftkey(g, "", "Back");
			} else if (match_result) {
				paintCommonMenu(g);
				drawTitle(g, "MATCH RESULT");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				// total_team1_runs holds the side batting now, so a higher total means that side
				// won: your_team under AI_BOWLING, opp_team otherwise; equal totals give a tie.
				if (total_team1_runs > opp_score) {
					if (ai == AI_BOWLING)
						drawStr(g, 0, team[your_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, TOP_HCENTER);
					else
						drawStr(g, 0, team[opp_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, TOP_HCENTER);
					drawStr(g, 0, "WON THE MATCH", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 + 3, TOP_HCENTER);
				} else if (total_team1_runs < opp_score) {
					if (ai == AI_BOWLING)
						drawStr(g, 0, team[opp_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, TOP_HCENTER);
					else
						drawStr(g, 0, team[your_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, TOP_HCENTER);

					drawStr(g, 0, "WON THE MATCH", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 + 3, TOP_HCENTER);
				} else {
					drawStr(g, 0, "MATCH TIED", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 2, TOP_HCENTER);
				}
				blinkPress5(g, "PRESS 5");

			}
		} else {
			paintCommonMenu(g);
			drawTitle(g, "CHANGE BOWLER");
			int s_y = boxY + 36;
			byte gap1 = 8;			
			// Flag
			if (ai == AI_BATTING) {
				drawStr(g, 0, "" + team[your_team], 30, 41,
						TOP_LEFT);
				getteamplayers(team[your_team]);
				// Flag
				g.setClip(10, 39, flagW, flagH);
				g.drawImage(flags, 10 - your_team * flagW, 39, 0);
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
						+ TY);
			}
			if (ai == AI_BOWLING) {
				drawStr(g, 0, "" + team[opp_team], 30, 41,
						TOP_LEFT);
				getteamplayers(team[opp_team]);
				// Flag
				g.setClip(10, 39, flagW, flagH);
				g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
						+ TY);
			}			
			int j = 0;			
			// At most seven candidates are read; the current bowler is skipped, so j counts shown
			// rows and bowler_point is compared with j.
			int k = new_bowler.size();
			if (k > 7)
				k = 7;
			// The current bowler is skipped in the list
			for (int i = 0; i < k; i++) {
				g.setColor(COLOR_MENU_LINE);
				g.fillRect(boxX, s_y - 1 + gap1 * i, boxW, 1);
				g.fillRect(boxX, s_y - 1 + gap1 * (i + 1), boxW, 1);
				byte tmp = ((Integer) new_bowler.elementAt(i)).byteValue();

				if (tmp != curr_bowler) {

					if (bowler_point == j) {
						g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
						g.fillRect(boxX, s_y  + gap1 * (bowler_point), boxW,
								 gap1 - 1);
						drawStr(g, 1, "" + players[tmp], SCREEN_WIDTH / 2, s_y
								+ gap1 * j, TOP_HCENTER);
					} else {
						
						drawStr(g, 0, "" + players[tmp], SCREEN_WIDTH / 2, s_y
								+ gap1 * j, TOP_HCENTER);
					}
					j++;
				}
			}

			setSoftkey(g, "Select", "");

		}
	} // for flag and title text coordinate


	/**
	 * Three-line summary of the batsman in prev_number: name, dismissal with runs and balls, then
	 * fours and sixes; animFlash draws it after an out. It loads the batting team's tables and the
	 * flags image, dropping batsman and meter images first.
	 */
	public void showText(Graphics g) {
		byte gap = 8; // gap between each row
		byte rows = 3; // no of rows
		byte border_gap = 4;
		int box_ht = (gap * rows) + 2 * border_gap;
		int box_y = SCREEN_HEIGHT / 2 - 15;
		temp_w = 4;

		g.setClip(SCREEN_WIDTH - 40 + temp_w, box_y
				+ border_gap + (gap * 0), flagW, flagH);

		b.single_ball_mess = false;

		if (flags == null) { // to release some memory for image
			batsman = null;
			smallmeter = null;
			flags = runTimeImage("/flags.png");
		}
		
		if (ai == AI_BOWLING) {
			g.drawImage(flags, (SCREEN_WIDTH - 40) - your_team * flagW
					+ temp_w, box_y + border_gap + (gap * 0), 0);
			
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);	
			getteamplayers(team[your_team]);
		} else {
			g.drawImage(flags, (SCREEN_WIDTH - 40) - opp_team * flagW
					+ temp_w, box_y + border_gap + (gap * 0), 0);
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);	
			getteamplayers(team[opp_team]);
		}
		
		drawStr(g, 0, "" // for displaying player name
		+ players[prev_number], 10 + temp_w, box_y + border_gap
				+ (gap * 0), TOP_LEFT);
		drawStr(g, 0, "" // score of the player
		+ out_detail + " " + runs[prev_number] + " (" + balls_faced[prev_number] + ")", 10 + temp_w,
				box_y + border_gap + (gap * 1), TOP_LEFT);
		drawStr(g, 0, "4's : " + fours[prev_number], 10 + temp_w, box_y
				+ border_gap + (gap * 2), TOP_LEFT);

		drawStr(g, 0, "6's : " + sixers[prev_number], SCREEN_WIDTH/2 + 10 + temp_w,
		box_y + border_gap + (gap * 2), TOP_LEFT);
	}
	
	/**
	 * Ends banners and drops the flags image; with flags gone drawmeter draws again, since it
	 * returns early while flags is loaded.
	 */
	public void resetAni() {
		flash_ctr = 0;
		anim_done = false;
		b.six = false;
		b.four = false;
		b.over_end = false;
		b.out = false;
		b.duck = false;
		flags = null;
	}
	
	/**
	 * Scrolls the duck sprite left 4 pixels a frame, cycling three cells 17 or 18 pixels wide;
	 * once its x falls below -30 it resets and clears b.duck, which lets animFlash finish.
	 * Starting at 176 that takes 52 frames.
	 */
	public void showDuck(Graphics g) {
		
		byte tx = (byte) g.getTranslateX();
		byte ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		byte duckx[] = { 0, 17, 35 };
		byte duckw[] = { 17, 18, 18 };    

		if (img_duck == null) { // to release some memory for image 
			batsman = null;
			smallmeter = null;
			img_duck = runTimeImage("/duck.png");
		}

		g.setClip(duck_x, SCREEN_HEIGHT - 17 - img_duck.getHeight(),	duckw[duck_ctr % 3], 
				img_duck.getHeight());
		g.drawImage(img_duck, duck_x - duckx[duck_ctr % 3],
				SCREEN_HEIGHT - 17 - img_duck.getHeight(), TOP_LEFT);

		g.setClip(-TX, -TY, getWidth()+TX, getHeight()+TY);
		
		duck_ctr++;
		duck_x -= 4;

		if (duck_x < -30) {
			duck_ctr = 0;
			duck_x = SCREEN_WIDTH;
			b.duck = false; 
		}

		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		// repaint asks for the next frame while the duck crosses.
		repaint();

	}
		
	/**
	 * Draws the banner for a four, six, out or over end. Frames 0 to 3 widen the bands by a third
	 * of the screen, 58 pixels each, frames 15 to 17 narrow them, and text shows on frames 6 to
	 * 14. The banner ends when the counter passes 17, unless a duck is showing.
	 */
	public synchronized void animFlash(Graphics g, String str) {
		if (anim_done) {
			return;
		}

		byte tx = (byte) g.getTranslateX();
		byte ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		g.setColor(COLOR_BG_BORDER);

		int tmp_w = SCREEN_WIDTH;
		if (flash_ctr <= 3) {
			tmp_w = flash_ctr * (SCREEN_WIDTH / 3);
		} else if (flash_ctr > 14) {
			tmp_w = (17 - flash_ctr) * (SCREEN_WIDTH / 3);
		}

		g.fillRoundRect(0, SCREEN_HEIGHT / 2 - 20, tmp_w, 4,
				0, 0);
		g.fillRoundRect(SCREEN_WIDTH - tmp_w, SCREEN_HEIGHT / 2 - 13, tmp_w,
				26, 0, 0);
		g.fillRoundRect(0, SCREEN_HEIGHT / 2 + 16, tmp_w, 4, 0, 0);

		g.setColor(COLOR_MENU_BG);
		g
				.fillRoundRect(SCREEN_WIDTH - tmp_w, SCREEN_HEIGHT / 2 - 13,
						tmp_w, 26, 0, 0);

		if (flash_ctr > 5 && flash_ctr < 15) {
			if (b.over_end) {
				if(match_over) {
					drawStr(g, 0, "MATCH OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				} else if (innings_over) {
					drawStr(g, 0, "INNINGS OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				} else {
					drawStr(g, 0, "END OF OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				}
				drawStr(g, 0, "SCORE : " + // display total team 1 score
						total_team1_runs + " / " + wickets, SCREEN_WIDTH / 2, 
						SCREEN_HEIGHT / 2 + 2, 0x11);
			} else if (b.out) {
				// An out for no runs starts the duck at frame 10 and skips to 11; the counter then
				// waits until showDuck clears b.duck.
				if (runs[prev_number] == 0 && flash_ctr == 10) {
					flash_ctr++;
					b.duck = true;
				}
				showText(g);
			} else {
				drawStr(g, 0, str, SCREEN_WIDTH / 2,
						SCREEN_HEIGHT / 2 - 3, 0x11);
			}
						
			// Text frames hold an extra 30 ms on the paint thread.
			if (!b.duck)
				sleep(30);
		}
		
		if (!b.duck && flash_ctr++ > 17) {
			anim_done = true;
			flash_ctr = 0;
			b.four = false;
			b.six = false;
			b.out = false;
		}
		
		setSoftkey(g, "Skip", "");
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

	}

	/**
	 * Draws the force and swing meter from smallmeter.png at x, y, and nothing while flags is
	 * loaded. Force fills from the bottom at 3 pixels per unit, so force 4 shows an 11-pixel bar
	 * from y + 17.
	 */
	public void drawmeter(Graphics g, int x, int y) {

		g.translate(-g.getTranslateX(), -g.getTranslateY());

		if (flags != null) {
			return;
		}

		if (smallmeter == null) {
			smallmeter = runTimeImage("/smallmeter.png");
		}

		g.setClip(x, y, 37, 28);
		g.drawImage(smallmeter, x - 0, y - 0, TOP_LEFT);

		if (b.force > 0) {
			g.setClip(x + 4, y + 28 - b.force * 3 + 1, 13, (b.force * 3) - 1);
			g.drawImage(smallmeter, x + 4 - 37 - 1, y + 1, TOP_LEFT);
		}

		g.setClip(x + swing_x[b.swing + 2], y + swing_y[b.swing + 2],
				sprite_w[b.swing + 2], sprite_h[b.swing + 2]);
		g.drawImage(smallmeter, x + swing_x[b.swing + 2] - sprite_x[b.swing + 2],
				y + swing_y[b.swing + 2] - sprite_y, TOP_LEFT);

		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
	}
	
	/**
	 * Draws the keeper sheet chosen by kp.type: types 0 and 1 use keeper0, type 8 keeper0 while
	 * frame_ctr is negative and keeper1 after, type 9 keeper2; other types draw nothing. Every
	 * path undoes the tx, ty translation.
	 */
	private void drawKeeper(Graphics g, int tx, int ty) {
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		if (kp.type == 1 || kp.type == 0) {
			if (imgKeeper0 == null) {
				imgKeeper0 = runTimeImage("/keeper0.png");
			}
			drawImage(g, kp.x, kp.y, imgKeeper0.getWidth(),
					imgKeeper0.getHeight(), imgKeeper0.getWidth(),
					imgKeeper0.getHeight(), 0, 0, imgKeeper0, 0);
			
		} else if (kp.type == 8) {
			if (kp.frame_ctr < 0) {
				if (imgKeeper0 == null) {
					imgKeeper0 = runTimeImage("/keeper0.png");
				}
				drawImage(g, kp.x, kp.y, imgKeeper0.getWidth(),
						imgKeeper0.getHeight(), imgKeeper0.getWidth(),
						imgKeeper0.getHeight(), 0, 0, imgKeeper0, 0);

				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;

			} else {
				if (imgKeeper1 == null) {
					imgKeeper1 = runTimeImage("/keeper1.png");
				}
				drawImage(g, kp.x, kp.y, imgKeeper1.getWidth(),
						imgKeeper1.getHeight(), imgKeeper1.getWidth(),
						imgKeeper1.getHeight(), 0, 0, imgKeeper1, 0);
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
		} else if (kp.type == 9) {
			if (imgKeeper2 == null) {
				imgKeeper2 = runTimeImage("/keeper2.png");
			}
			drawImage(g, kp.x, kp.y, imgKeeper2.getWidth(),
			imgKeeper2.getHeight(), imgKeeper2.getWidth(),
			imgKeeper2.getHeight(), 0, 0, imgKeeper2, 0);
		}
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

	}
	
	/**
	 * Draws the non-striker from runner.png; right-arm over and left-arm around show him as is,
	 * other combinations mirror him to x 128 - run_x - 19.
	 */
	private void drawNonstriker(Graphics g, int tx, int ty) {
	
		if (runner == null)
			runner = runTimeImage("/runner.png");

		if ((bowler_hand == RIGHT_BOWL && bowling_side == BOWL_OVER)
				|| (bowler_hand == LEFT_BOWL && bowling_side == BOWL_AROUND)) {
			g.setClip(bt.run_x + tx, bt.run_y + ty, 19, runner
					.getHeight());
			g.drawImage(runner, bt.run_x + tx, bt.run_y + ty, Graphics.TOP
					| Graphics.LEFT);
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		} else {
			drawFlip(g, runner, 128 - bt.run_x - 19 + tx,
					bt.run_y + ty, 19, runner.getHeight(), 0, 0,
					1);
		}

	}

	/**
	 * Draws the striker. After bt.setting_done, shot types use sheet bt.shot_img; types 0, 10, 12
	 * and 13 use tapping sheet 0 with bat_index. Only one sheet is kept, each path nulling the
	 * other. Left-handed batsmen are mirrored across 128: with bt.x 58, tap frame 0 is drawn at
	 * 128 - 58 - 21 + 1 = 50.
	 */
	private void drawBatsman(Graphics g, int tx, int ty) {
		int drawX, drawY;
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		if (batsmen_hand == RIGHT_BAT) { // batsman is on left hand
			if (bt.type != 0 && bt.type != 10
					&& bt.type != 13 && bt.type != 12) {
				// Before setting_done a shot type draws nothing this frame.
				if (bt.setting_done) {
					if (batsman1 != null) {
						batsman1 = null;
					}
					if (batsman == null) {
						batsman = getRunTimeImage(bt.shot_img);
					}

					if (bt.frame >= 0) {

						drawX = bt.x + bt.curr_x[bt.frame];
						drawY = bt.y + bt.curr_y[bt.frame];
						drawImage(g, drawX,
								drawY, batsman.getWidth(), batsman.getHeight(),
								bt.batting_w[bt.curr_frames[bt.frame]],
								bt.batting_h[bt.curr_frames[bt.frame]],
								bt.batting_x[bt.curr_frames[bt.frame]],
								bt.batting_y[bt.curr_frames[bt.frame]],
								batsman, 0);

					} else {
						drawX = bt.x;
						drawY = bt.y;

						drawImage(g, drawX, drawY, 
								batsman.getWidth(),	batsman.getHeight(),
								bt.batting_w[stand_frame], 
								bt.batting_h[stand_frame],
								bt.batting_x[stand_frame], 
								bt.batting_y[stand_frame], 
								batsman, 0);
					}
				}
				
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
			
			if (batsman != null) {
				batsman = null;
			}

			if (batsman1 == null) {
				batsman1 = getRunTimeImage((byte) 0);
			}

			drawX = bt.x + tap_x[bat_index];
			drawY = bt.y;
			drawImage(g, drawX, drawY,
					batsman1.getWidth(), batsman1.getHeight(),
					bat_w1[bat_index],
					bat_h1[bat_index],
					bat_x1[bat_index],
					0, batsman1, 0);
			
		} else { // Batsman is on the right hand -- draw mirrored.
			if (bt.type != 0 && bt.type != 10
					&& bt.type != 13 && bt.type != 12) {
				if (bt.setting_done) {
					if (batsman1 != null) {
						batsman1 = null;
					}
					if (batsman == null) {
						batsman = getRunTimeImage(bt.shot_img);
					}

					if (bt.frame >= 0) {

						drawX = (128 - (bt.x + bt.curr_x[bt.frame])) - bt.batting_w[bt.curr_frames[bt.frame]];
						drawY = bt.y + bt.curr_y[bt.frame];
						drawImage(g, drawX,
								drawY,batsman.getWidth(), 
								batsman.getHeight(),
								bt.batting_w[bt.curr_frames[bt.frame]],
								bt.batting_h[bt.curr_frames[bt.frame]],
								bt.batting_x[bt.curr_frames[bt.frame]],
								bt.batting_y[bt.curr_frames[bt.frame]],
								batsman, 8192); // horizontal flip

					} else {
						drawX = (128 - bt.x) - bt.batting_w[stand_frame];
						drawY = bt.y;

						drawImage(g, drawX, drawY, batsman.getWidth(),
								batsman.getHeight(),
								bt.batting_w[stand_frame], 
								bt.batting_h[stand_frame],
								bt.batting_x[stand_frame],
								bt.batting_y[stand_frame],
								batsman, 8192);
					}
				}
				
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
			
			if (batsman != null) {
				batsman = null;
			}
			if (batsman1 == null) {
				batsman1 = getRunTimeImage((byte) 0);
			}

			drawX = (128 - bt.x) - bat_w1[bat_index] - tap_x[bat_index];
			drawY = bt.y;
			drawImage(g, drawX, drawY, batsman1.getWidth(),
					batsman1.getHeight(), bat_w1[bat_index],
					bat_h1[bat_index], bat_x1[bat_index],
					0, batsman1, 8192); 
		}

		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
	}

	/**
	 * Draws the three stumps and bails as lines; when b.bowled is set a scattered layout replaces
	 * them.
	 */
	private void drawStumps(Graphics g, int tx, int ty) {
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		if (b.bowled) {

			// dark lines
			g.setColor(0x0ffff99);

			g.fillRect(70, 18, 1, 23);
			g.fillRect(45, 32, 2, 1);
			g.fillRect(47, 33, 3, 1);
			g.fillRect(50, 34, 2, 1);
			g.fillRect(56, 35, 2, 1);

			g.fillRect(59, 30, 1, 1);
			g.fillRect(60, 32, 1, 1);
			g.fillRect(62, 31, 1, 1);

			// light lines
			g.setColor(0xFFFFFF);

			g.fillRect(69, 18, 1, 23);
			g.fillRect(47, 31, 1, 1);
			g.fillRect(45, 33, 2, 1);
			g.fillRect(47, 34, 2, 1);
			g.fillRect(53, 35, 3, 1);
			g.fillRect(56, 36, 2, 1);

			g.fillRect(58, 30, 1, 1);
			g.fillRect(59, 31, 1, 1);
			g.fillRect(60, 33, 1, 1);
			g.fillRect(61, 34, 1, 1);

			g.fillRect(62, 35, 1, 1);

			g.setColor(0x99);
			g.fillRect(70, 27, 1, 5);
			g.fillRect(52, 34, 1, 1);
			g.fillRect(61, 33, 1, 1);
			g.fillRect(62, 34, 1, 1);
		} else {

			// dark lines on stumps
			g.setColor(0x0ffff99);

			g.fillRect(62, 18, 1, 23);
			g.fillRect(66, 18, 1, 23);
			g.fillRect(70, 18, 1, 23);

			// light lines on stumps
			g.setColor(0xFFFFFF);
			g.fillRect(61, 18, 1, 23);
			g.fillRect(65, 18, 1, 23);
			g.fillRect(69, 18, 1, 23);

			// bails
			g.fillRect(62, 17, 8, 1);

			// grooves
			g.setColor(0x99);
			g.fillRect(62, 27, 1, 5);
			g.fillRect(66, 27, 1, 5);
			g.fillRect(70, 27, 1, 5);
		}

		g.translate(-tx, -ty);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

	}

	/**
	 * Draws the score box at top left, with the batting side's short name, runs/wickets and, in
	 * the second innings, the target, plus the overs bar above the soft keys. A completed over
	 * shows as the next whole number, so overs 3 with ball_cnt 6 reads 4.0. The meter is skipped
	 * during the aerial pan once the bat animation ends.
	 */
	public void drawHud(Graphics g) {
		int hud_y = 0;

		// The translation is read into a byte, undone for drawing and restored at the end.
		int tx = (byte) g.getTranslateX();
		int ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.setColor(COLOR_BG_BORDER_BLUE_NEW);

		g.fillRect(1, 1, 48, 17);
		g.setColor(COLOR_MENU_BG);

		g.fillRect(18, 2, 30, 7);
		g.fillRect(2, 10, 46, 7);

		if (ai == AI_BOWLING) {
			drawStr(g, 0, sc_team[your_team], 2, 2, TOP_LEFT);
		} else {
			drawStr(g, 0, sc_team[opp_team], 2, 2, TOP_LEFT);
		}
		drawStr(g, 0, total_team1_runs + "/" + wickets, 20, 2, TOP_LEFT);

		if (second_innings) {
			drawStr(g, 0, "TAR - " + (opp_score + 1), 5, 10, TOP_LEFT);
		}

		// draw lower band
		hud_y = SCREEN_HEIGHT - 17;
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
		g.fillRect(0, hud_y, SCREEN_WIDTH, 9);
		g.setColor(COLOR_MENU_BG);
		g.fillRect(0, hud_y + 1, SCREEN_WIDTH, 7);
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRect(0, hud_y + 1, 29, 7);
		drawStr(g, 0, "OVERS", 3, hud_y + 1, TOP_LEFT);
		if (b.ball_cnt == 6) {
			drawStr(g, 0, (b.overs + 1) + ".0", 40, hud_y + 1, TOP_LEFT);
		} else {
			drawStr(g, 0, b.overs + "." + b.ball_cnt, 40, hud_y + 1, TOP_LEFT);
		}

		if (b.pann_start && bt.anim_done) {
		} else {

			drawmeter(g, SCREEN_WIDTH - 38, 1);
		}

		if (anim_done && flash_ctr > 0) {
			setSoftkey(g, ("Skip"), "");
		} else {
			setSoftkey(g, ("Menu"), "options");
		}
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
		g.fillRect(0, hud_y + 8, SCREEN_WIDTH, 1);

		g.translate(tx, ty);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

	}

	public void paintGround(Graphics g) {
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		g.setColor(GROUNDCOLOR);
		g.fillRect(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
	}

	/**
	 * Shows the chosen shot number in a small box near the pitch marker, reusing the last number
	 * when b.shots is 0. Numbers 1, 4 and 7 sit 15 pixels left, 3, 6 and 9 5 pixels right, and the
	 * rest 5 pixels left.
	 */
	public void drawButton2(Graphics g, int x, int y) {
		byte no = b.shots;

		if (no == 0) {
			no = temp_shot;
		}

		byte tx = -5;

		if ((no + 2) % 3 == 0) {
			tx = -15;
		} else if (no % 3 == 0) {
			tx = 5;
		}

		// draw button with the shot number

		// border
		g.setColor(COLOR_BG_BORDER);
		g.fillRect(x + tx, y, 10, 11);

		// grays
		g.setColor(0x666666);
		g.fillRect(x + tx + 1, y + 1, 8, 9);
		// inside
		g.setColor(COLOR_MENU_BG);
		g.fillRect(x + tx + 2, y + 2, 6, 7);

		drawStr(g, 0, "" + no + "", x + 3 + tx, y + 2, TOP_LEFT);
		temp_shot = no;
	}

	/**
	 * With hints on and the ball in states 2 to 5, draws the shot button under the pitch marker.
	 */
	public void paintGuide(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		if (!hint) {
			return;
		}

		if (b.ball_state >= 2 && b.ball_state <= 5) {
			drawButton2(g, b.ball_pitch_x, b.ball_pitch_y + 5);

		}
		g.translate(-TX, -TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
	}

	/**
	 * Top-down view: stadium image, runners at half their pitch y, keeper and bowler at fixed
	 * dots, nine fielders, ball shadow and ball scaled by x_fact and y_fact, then the HUD. A
	 * fielder at 140, 300 lands at 26 + 20 = 46 and 87 + 30 = 117.
	 */
	public void paintAerial(Graphics g) {
		int tx = (byte) g.getTranslateX();
		int ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.fillRect(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		// Loading the stadium drops batsman and bowler sprites first.
		if (stadium == null) {
			batsman = null;
			baller = null;
			stadium = runTimeImage("/stadium.png");
		}

		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT << 1);

		g.drawImage(stadium, (SCREEN_WIDTH - stadium.getWidth()) >> 1, 0, TOP_LEFT);

		// batsmen
		g.setColor(0x0);

		g.fillRect(59 + st_x, 36 + st_y + (player1_y / 2), 2, 2);
		g.fillRect(63 + st_x, 36 + st_y + (player2_y / 2), 2, 2);

		// keeper, bowler and fielders
		g.setColor(FIELDER_COLOR);
		g.fillRect(keeper_x, keeper_y, 2, 2);
		g.fillRect(bowler_x, bowler_y, 2, 2);
		for (byte i = 0; i < 9; i++) {
			g.fillRect(st_x + kp.fielder_x[i] / x_fact, st_y
					+ kp.fielder_y[i] / y_fact, 2, 2);
		}

		g.setColor(SHADOW_COLOR);
		g.fillRect(st_x + b.shadow_x / x_fact, st_y + b.shadow_y / y_fact, 2, 2);
		g.setColor(BALL_COLOR);
		g.fillRect(st_x + b.x / x_fact, st_y + b.y / y_fact, 2, 2);

		drawHud(g);
		g.translate(tx, ty);

		g.setClip(-TX, -TY, getWidth() + TX, getHeight() + TY);
	}

	/**
	 * Chooses among three views: the aerial map once the pan starts after the bat animation,
	 * unless the ball is in state 9; a ball-following view in states 10 to 13 before the pan; and
	 * the pitch view otherwise. The HUD is drawn again last so it stays on top, followed by the
	 * PRESS 5 or FREE HIT box.
	 */
	private void paintcanvas(Graphics g) {
		tmp_stats = false;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		if (!b.pann_start || !bt.anim_done || (b.ball_state == 9)) {

		} else {

			// sleep runs on the paint thread here, holding each aerial frame 40 ms.
			sleep(40);
			paintAerial(g);
			drawHud(g);
			return;

		}

		if ((b.ball_state == 10 || b.ball_state == 11 || b.ball_state == 12 || b.ball_state == 13)

				&& bt.anim_done && !b.pann_start) {

			if (b.ball_state != 11 && b.ball_state != 13) {
				g.setColor(95, 81, 42);
				g.fillRect(b.shadow_x - b.screen_x, b.shadow_y - b.screen_y, 4,
						2);

				if (b.show_ball) {
					drawImage(g, b.x - b.screen_x, b.y - b.screen_y, 8, 4, 4,
							4, 0, 0, balls, 0);
				} else {
					drawImage(g, b.x - b.screen_x, b.y - b.screen_y, 8, 4, 4,
							4, 4, 0, balls, 0);

				}
			}
			// bowler is drawn only when its block is on screen
			if (b.block_x == 3 && b.block_y == 3) {
				// The bowler is drawn only when his 128-pixel block, index 3 on both axes, is the
				// block in view or the next one right or below, shifted by 128 for the latter.
				draw_bowler(g, -b.x_offset, -b.y_offset);
			} else if (b.block_x + 1 == 3
					&& b.block_y == 3) {
				draw_bowler(g, -b.x_offset + 128, -b.y_offset);
			} else if (b.block_x == 3
					&& b.block_y + 1 == 3) {
				draw_bowler(g, -b.x_offset, -b.y_offset + 128);
			} else if (b.block_x + 1 == 3
					&& b.block_y + 1 == 3) {
				draw_bowler(g, -b.x_offset + 128, -b.y_offset + 128);
			}

			drawHud(g);
		} else {
			// paint ground
			paintGround(g);
			if (pitch == null) {
				stadium = null;
				Fstadium = null;
				pitch = runTimeImage("/pitch.png");
			}
			g.drawImage(pitch, SCREEN_WIDTH / 2 - pitch.getWidth() / 2 - TX, 37
					- TY + 16, TOP_LEFT);
			drawHud(g);
			if (kp.active)
				drawKeeper(g, 0, 0);
			drawStumps(g, 0, 0);

			if (bt.active) {
				drawBatsman(g, 0, 0);
			}
			drawNonstriker(g, 0, 10);
			if (b.active) {
				if (balls == null)
					balls = runTimeImage("/balls.png");
				// In state 1 the marker animates: mark_ctr 1 to 5 draws a ring 30 - 4 * mark_ctr
				// wide, 26 at 1 and 10 at 5, the size of the final marker; above 5 the marker
				// blinks filled on even counts.
				if (b.ball_state == 1) {

					// pitching marker
					if (b.mark_ctr > 8) {
						b.mark_ctr = 8;
					}

					if (b.mark_ctr > 5) {

						if ((b.mark_ctr % 2) == 0) {
							g.setColor(0xDA100B);
							g.fillRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y
									- 2, 10, 6, 10, 6);
						}
						g.setColor(0xFFFFFF);
						g.drawRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2,
								10, 6, 10, 6);
					} else if (b.mark_ctr > 0) {
						// shrinking ring towards the marker
						g.setColor(0xFFFFFF);
						g.drawRoundRect(b.ball_pitch_x - 14 + b.mark_ctr * 2,
								b.ball_pitch_y - 7 + b.mark_ctr, 30 - b.mark_ctr
										* 4, 18 - b.mark_ctr * 2, 30 - b.mark_ctr
										* 4, 18 - b.mark_ctr * 2);
					}

				}
				if (b.ball_state >= 2 && b.ball_state <= 5) {
					g.setColor(0xDA100B);
					g.fillRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2, 10,
							6, 10, 6);
					g.setColor(0xFFFFFF);
					g.drawRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2, 10,
							6, 10, 6);
				}

				if (b.ball_state == 3) {
					draw_bowler(g, 0, 0);
				} else if (b.ball_state == 9
						|| b.ball_state == 15
						|| b.ball_state == 6 || b.ball_state == 16) {
					press5tostart = true;

					if (b.ball_state == 9
							&& (bt.type != 12 && !b.show_ball1)) {
						g.setColor(95, 81, 42);
						g.fillRect(b.shadow_x, b.shadow_y, 4, 2);
						drawImage(g, b.x, b.y, 8, 4, 4, 4, 0, 0,
								balls, 0);
					}
					draw_bowler(g, 0, 0);
				} else if (b.ball_state == 4 || b.ball_state == 5
						|| b.ball_state == 7 || b.ball_state == 10) {
					if (b.ball_state != 10) {
						g.setColor(95, 81, 42);
						g.fillRect(b.shadow_x, b.shadow_y, 4, 2);
						drawImage(g, b.x, b.y, 8, 4, 4, 4, 0, 0, balls, 0);
					}
					draw_bowler(g, 0, 0);
				}
			}

			drawUmpire(g, 0, 0);

			// Banners play only in ball states 9 and 6.
			if (b.ball_state == 9 || b.ball_state == 6) {

				if (b.four) {
					animFlash(g, "FOUR RUNS !!!");
				}

				if (b.six) {
					animFlash(g, "SIX RUNS !!!");
				}

				if (b.out) {
					animFlash(g, "THAT'S OUT !!!");

					if (b.duck) {
						showDuck(g);
					}
				}
				if (b.over_end) {
					animFlash(g, "");
				}

			}
			drawHud(g);
		}

		// The shot guide appears only when the computer bowls and the ball is outside states 10 to
		// 13.
		if (b.ball_state != 10 && b.ball_state != 11
				&& b.ball_state != 12 && b.ball_state != 13)
			if (ai == AI_BOWLING)
				paintGuide(g);

		drawHud(g);

		g.translate(-TX, -TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		// press5tostart is cleared after drawing, so the box returns only when an idle state sets
		// it again.
		if (press5tostart || b.freehit) {
			System.gc();
			int x = -67;
			int y = 18;

			g.setClip(-g.getTranslateX(), -g.getTranslateY(),
					SCREEN_WIDTH + g.getTranslateX(), SCREEN_HEIGHT
							+ g.getTranslateY());
			// border
			g.setColor(COLOR_BG_BORDER_BLUE_NEW);

			g.fillRoundRect(68 - g.getTranslateX() + x, 1
					- g.getTranslateY() + y, 48, 11, 0, 0);

			g.setColor(0x666666);

			g.fillRoundRect(69 - g.getTranslateX() + x, 2
					- g.getTranslateY() + y, 46, 9, 0, 0);

			g.setColor(COLOR_MENU_BG);
			g.fillRoundRect(70 - g.getTranslateX() + x, 3
					- g.getTranslateY() + y, 44, 7, 0, 0);

			if (press5tostart) {
				drawStr(g, 0, "PRESS 5", 73 - g.getTranslateX() + x + 2, 5
						- g.getTranslateY() + y - 2, TOP_LEFT);
			} else {
				drawStr(g, 0, "FREE HIT", 73 - g.getTranslateX() + x, 5
						- g.getTranslateY() + y - 2, TOP_LEFT);
			}
			press5tostart = false;

		}
	}
}
