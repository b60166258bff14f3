import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas implements Runnable {

    
    short boxX;                     // (Set in Constructor) //
    short boxW;
    short boxY;
    short boxH;
    
    short stripH = 8; 
    short flagW = 12;
    short flagH = 9;
    short width = 128; 
    short height = 128;

    int linewidth;
    boolean press5tostart = true;
    
    int COLOR_MENU_LINE = 0x01ADAD;
    int COLOR_BG_BORDER = 0x81EBFB;
    int COLOR_BG_BORDER_ORANGE = 0xCC8800;
    int COLOR_BG_BORDER_BLUE_NEW = 0x01AEAE;
    int COLOR_TEXT_BG_HIGHLIGHT = 0x01ADAD;
    int COLOR_MENU_BG = 0xD5FFFF;
    int COLOR_MENU_TITLE_BG_COLOR = 0xFFFFFF;
    int GRAYLINE = COLOR_MENU_LINE;
    int GROUNDCOLOR  = (0x658229);

    boolean sound_sel;
    soundControl soundController;
    cricket main;
    boolean disp_newgame = false;
    short score;
    int SCREEN_WIDTH = 176;

    int SCREEN_HEIGHT = 208;
    public final int SOFTKEY1 = -6;
    public final int SOFTKEY2 = -7;
    int TX = 24;
    int TY = 16;
    long last_paint;
    Thread thread;
    Random rnd = new Random();
    boolean gameover;
    boolean running = true;
    boolean run;
    ball b;
    bat bt;
    keeper kp;

    boolean first;
    static byte start_x = 3;
    static byte start_y = 2;
    static byte player1_y = 3;
    static byte player2_y = 27;
    static byte end_x = 16;
    static byte end_y = 29;
    boolean go_back;
    boolean safe;
    byte runs_taken;
    boolean take_run;
    byte cntr = 0;
    boolean show_runner;
    boolean keypress = true;
    boolean loading = true;
    boolean isloading;
    byte point;
    boolean cont;
    String team[] = { "INDIA", "SRI LANKA" };
    String sc_team[] = { "IND", "SL" };
    byte your_team;
    byte opp_team;
    byte no_of_teams = 2;
    byte field_point;
    boolean sel_bats;
    boolean sel_bowl;
    String current_title;
    String[] current_items;
    Image logo;
    Image jump;
    Image splash;
    Image[] font;
    int loadedMedia = 0;
    short start;
    byte maxDis = 6;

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
    byte stand_frame = 1;
    byte battap = 0;
    byte bat_index = 0;
    /**
     * tap_x, bat_x1, bat_w1 and bat_h1 are indexed by bat_index, 0 or 1.
     */
    byte[] tap_x = { -1, 0 };
    byte[] bat_x1 = { 0, 21 };
    byte[] bat_w1 = { 21, 20 };
    byte[] bat_h1 = { 44, 44 };
    static String [] players;
    static short runs[];
    static short fours[];
    static short sixers[];
    static short balls_faced[];
    String current_team;
    String current_opp;
    static boolean batted[];
    byte curr_bowler;
    byte prev_bowler;
    byte next_bowler;
    short last_over_runs = 0;
    short prev_total = 0;
    static short bowler_runs[];
    static short bowler_overs[];
    static short curr_bowler1_wkts[];
    short total_team1_extras;
    short total_team1_runs;
    short curr_number;
    short prev_number;
    short next_number;
    short one;
    short zero; 
    byte tmp_side1;
    byte tmp_side2;
    static boolean bowlerstats;
    static boolean batsmanstats;
    static boolean show_scoreboard;
    static boolean scrFlag;
    short wickets;
    static boolean out[]; 

    short bowler_point = 0;
    boolean change_bowler;
    static boolean can_bowl[];
    static boolean right_hand[];
    static boolean bowl_over[];
    static byte spinner[];
    static short out_nature[];

    String out_detail;
    short max_overs = 10;
    boolean innings_over;
    boolean second_innings;

    /**
     * Static, so one bowler list is shared by all canvases. new_game replaces it for each match.
     */
    static Vector new_bowler = new Vector(2);
    static Vector bowler_sel = new Vector();    
    byte opp_team_nature = AGGRESSIVE;
    String last_out = "";

    Image bgHeader;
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
    byte scroll_point;
    byte scroll_bat_point;
    short adjustY = 52;
    short adjustW = 43;
    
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
    int[] font_X = new int[] {0, 1, 4, 9, 12, 15, 18, 19, 21, 23, 26, 29, 30, 32, 33, 36, 40, 42, 45, 49, 53, 57, 61, 65, 69, 73,
                                74, 75, 77, 79, 81, 84, 88, 92, 96, 100, 104, 108, 112, 116, 120, 123, 127, 130, 133, 138, 143, 147,
                                151, 155, 159, 163, 168, 172, 175, 180, 183, 186, 189, 191, 193, 196, 199, 202, 203, 206, 209, 214};
    int[] font_W = new int[] {1, 3, 5, 3, 3, 3, 1, 2, 2, 3, 3, 1, 2, 1, 3, 4, 2, 3, 4, 4, 4, 4, 4, 4, 4, 1, 1, 2, 2, 2, 3, 4, 4, 4, 4, 
                            4, 4, 4, 4, 4, 3, 4, 3, 3, 5, 5, 4, 4, 4, 4, 4, 5, 4, 3, 5, 3, 3, 3, 2, 2, 3, 3, 3, 1, 3, 3, 5, 7};
    Image fntImage;
    Image smallmeter;
    boolean hideflag = false;
    boolean showflag = false;
    short incD = 0;
    String FillDa[];
    boolean ticker;  
    /**
     * x_disp, duck_x and temp_w start at the right screen edge, 176.
     */
    int x_disp = SCREEN_WIDTH;
    int string_width;
    boolean sndFlag = false;
    boolean hint = true;
    boolean win = false;

    
    byte settings_poshort = 0;
   
    int keyDail;
    int splashctr = 0;
    boolean binterruptOccured = false;
    boolean blinkPress5 = false;
    String interruptMessage = "Press 5 to continue.";
    byte menuscroll = 0;
    int FIELDER_COLOR = 0xFF1A00;
    int BALL_COLOR = 0xFFFFFF;
    int SHADOW_COLOR = 0x465C25;
    boolean BsubM = true;
    int no_of_items = 11;
    boolean tmp_stats = false;
    int duck_x = SCREEN_WIDTH;
    short duck_ctr = 0;
    Image img_duck;
    byte flash_ctr = 0;
    boolean anim_done = false;
    int temp_w = SCREEN_WIDTH;
    byte[] swing_x = { 10, 15, 19, 24, 25 };
    byte[] swing_y = { 12, 7, 2, 7, 11 };
    byte[] sprite_x = { 15, 8, 0, 37, 25 };
    byte sprite_y = 28;
    byte[] sprite_w = { 10, 7, 8, 7, 10 };
    byte[] sprite_h = { 7, 9, 13, 9, 7 };
    byte temp_shot = 0;
    short x_fact = 7;
    short y_fact = 10;
    short st_x = 26;
    short st_y = 87;
    /**
     * These derive from st_x and st_y: keeper at (89, 117), bowler at (86, 142).
     */
    int keeper_x = st_x + 63;
    int keeper_y = st_y + 30;
    int bowler_x = st_x + 60;
    int bowler_y = st_y + 55;
    Image Fstadium;
    Image Fpitch;

    /**
     * The loop thread starts at the end of the constructor, after all fields are set. The box
     * spans 166 by 174 pixels at (5, 18), and linewidth is 166 - 5 = 161.
     */
    public cricketcanvas(cricket main) {
        this.setFullScreenMode(true);
        boxX = 5;
        boxW = (short) (SCREEN_WIDTH - 10);
        boxY = 18;
        boxH = (short) (SCREEN_HEIGHT - 34);
        linewidth = (short) (boxW - boxX);
        
        String[] main_menu_items = { "Quick Game", "Settings", "Instructions", "About", "Exit" };

        this.main = main;
        
        current_title = "main menu";
        point = 0;
        current_items = main_menu_items;
        your_team = 0;
        opp_team = 2;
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
    
    public int getStringWidth(String s) {
        // Case is folded first because the table has no lower-case glyphs of its own.
        s = s.toUpperCase();
        int stringWidth = 0;
        // This local gap shadows the field of the same name and is fixed at 1.
        int gap = 1;
        int strLength = s.length();
        for (int i = 0; i < strLength; i++) {
            char ch = s.charAt(i);
            if(ch != ' ') {
                try {
                    if(ch == (char) 169) {
                        stringWidth += (7);
                    } else {
                        // Widths are indexed from code 33 ('!'). A character outside the table
                        // throws, and the catch below makes it count as the 1-pixel gap only.
                        stringWidth += (font_W[ch - 33]);
                    }
                } catch (Exception e) {
                }
                stringWidth += (gap);
            } else {
                // A space is 5 pixels with no gap, matching drawStr.
                stringWidth += (5);
            }
        }
        
        // One trailing gap is added. "AB" is 4+1 + 4+1 + 1 = 11. drawStr advances only 10, so
        // centred text sits half a pixel left of true centre.
        stringWidth += gap;
        return stringWidth;
    }
    
    public void drawStr(Graphics g, int color, String str, int posX, int posY, int anchor) {
        int x1 = 0, y1 = 0;
        str = str.toUpperCase();
        int stringWidth = getStringWidth(str);
        int stringHeight = font[color].getHeight();
        // Only the six alignment constants are handled. Any other anchor leaves x1 and y1 at 0 and
        // draws at the top-left corner.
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
        switch (anchor) {
            case TOP_HCENTER:
            case TOP_LEFT:
            case TOP_RIGHT:
                y1 = posY;
                break;
            case BOTTOM_HCENTER:
            case BOTTOM_LEFT:
            case BOTTOM_RIGHT:
                // Bottom anchors use the full image height of the font strip as the line height.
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
                    // The © glyph is the last 7-pixel cell of the font strip: font_X[67] is 214
                    // and font_W[67] is 7. The clip limits drawing to that one cell.
                    g.drawImage(font[color], x1 - 214, y1, TOP_LEFT);
                    x1 += 7 + gap;
                } else {
                    // Each glyph is cut out of one long strip image. The clip is set to the
                    // glyph's width, and the strip is shifted left by the glyph's offset. Every
                    // non-space character other than 169 must map to 0..67 after upper-casing
                    // (codes 33 to 100), or the array index fails here.
                    g.setClip(x1, y1, font_W[ch - 33], stringHeight);
                    g.drawImage(font[color], x1 - font_X[ch - 33], y1, TOP_LEFT);
                    x1 = x1 + font_W[ch - 33] + gap;
                }
                // The clip is reset to the full screen after each glyph, so later drawing on the
                // same Graphics isn't cut to the last glyph.
                g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
            } else {
                x1 = x1 + 5;// space length
            }
        }
    }
    
    public void newGame() {
        // run stays false while the match arrays are rebuilt. It is set true again only at the
        // end, after the free-hit flags are cleared.
        run = false;
        loading = false;
        // Menu resources are released before the match data is built.
        unloadMenu();
        new_game();
        loading = true;
        second_innings = false;
        innings_over = false;
        b.freehit=false;
        b.freehit_restriction=false;
        run = true;
    }
    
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
        curr_bowler1_wkts = new short[11];
        bowler_overs = new short[11];
        can_bowl = new boolean[11];
        // right_hand has 12 slots; every other per-player array has 11.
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
        // Players 0 and 1 are the opening pair and count as batted from the first ball.
        batted[0] = true;
        batted[1] = true;
        total_team1_runs = 0;
        wickets = 0;
        total_team1_extras = 0;
        // ball_cnt and overs are static on ball, so they persist across games unless cleared here.
        ball.ball_cnt = 0;
        ball.overs = 0;
        b.ball_state = 0;
        b.init(44, 64);
        bt.init(58, -1);
        kp.init(59, 0);
        // Player 10 opens the bowling. prev_bowler starts equal to it, and next_bowler is 9.
        curr_bowler = 10;
        prev_bowler = curr_bowler;
        bowl_over[curr_bowler] = true;
        next_bowler = 9;
        b.umpire_state = 0;
        b.pop_up = false;
        prev_number = 5;
        // get_bowlers only appends, so the vector is replaced first. Otherwise a second match
        // would add six more entries.
        new_bowler = new Vector(2);
        String current_opp = "";
        // The bowling side is loaded first so spinner and right_hand are read for curr_bowler. The
        // batting side is loaded last, and right_hand[curr_number] below is read after that second
        // call.
        if (ai == AI_BOWLING) {
            getteamplayers(team[opp_team]);
            current_opp = team[opp_team];
            get_bowlers(current_opp);
                // Spinner values above MEDIUM (FTOS..PTLS, 3 to 6) pick bowler sprite 1; FAST and
                // MEDIUM pick sprite 0.
                if (spinner[curr_bowler] > 2) {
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
                if (spinner[curr_bowler] > 2) {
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
        // Only contender slots 2 and 3 are cleared; slots 0 and 1 keep their values between games.
        contender[2] = "";
        contender[3] = "";
        contender_team[2] = "";
        contender_team[3] = "";
        Winning_team = "";
        contender_points[2] = 0;
        contender_points[3] = 0;
        kp.set_fielders(1);
        field_point = 0;
        prev_opt = field_point;
        tmp_side1 = 1;
        tmp_side2 = 1;
        prev_total = 0;
        last_over_runs = 0;
        winner = 0;
        man_ofthe_match = false;
        scroll_point = 0;
    }
    
    public void showNotify() {
        // The menu sound restarts only after a hide, on the menu or splash screen, and not on the
        // listed overlay titles.
        if (hideflag && (main.screentype.equals("menu") || main.screentype.equals("splash")) && !current_title.equals("exit") && !current_title.equals("quit") && !current_title.equals("statistics") && !current_title.equals("ingame menu") && !current_title.equals("options") && !current_title.equals("field_setting_menu")) {
            soundController.playWavSound(0);  
        }
        // The logo screen keeps run false on return.
        if (!main.screentype.equals("logo")) {
            run = true;
        }
        hideflag = false;
    }
    
    /**
     * run is cleared first and binterruptOccured is set so the interrupt is recorded. Sound is
     * always stopped. hideflag is set last so showNotify can tell it follows a hide.
     */
    public void hideNotify() {
        run = false;
        binterruptOccured = true;
        // Mid-over in the game screen with BsubM false, the loop thread is dropped and running
        // cleared.
        if (main.screentype.equals("canvas") && !b.over_end && !BsubM) {
            thread = null;
            running = false;
        }
        
        soundController.stopSound();        
        
        if (!main.screentype.equals("stats")) {
            run = false;
        }
        // Mid-over with BsubM true, the game goes back to the main menu with a Resume entry, and
        // the in-game images are released.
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
     * b, bt, kp and soundController are created only here. newGame, new_game, showNotify and
     * hideNotify dereference them.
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
     * Appends six player indices (0..10) to new_bowler in bowling order. A name matching no branch
     * gets the final default list.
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

}
