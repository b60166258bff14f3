import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas
        implements Runnable {

    cricket main;
    boolean run;

    ball b;
    boolean cont;
    short width = 128;
    short height = 128;

    boolean press5tostart=true;
    int COLOR_MENU_LINE=0x01ADAD;
    int COLOR_BG_BORDER=0x81EBFB;
    int COLOR_BG_BORDER_BLUE_NEW=0x01AEAE;
    int SCREEN_WIDTH=176;
    int SCREEN_HEIGHT=208;
    int TX,TY;
    String current_title;
    Image logo,jump;
    Image splash;

    Image baller,imgBowler;
    Image umpire;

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

    boolean binterruptOccured;
    boolean blinkPress5;
    String interruptMessage;

    boolean BsubM;
    byte flash_ctr;
    boolean anim_done;

    private void drawUmpire(Graphics g,int tx,int ty) {
        if (umpire==null) {
            umpire=runTimeImage("/umpire.png");
        }

        // DRAW UMPIRE

        short umpire_x=(short)(47+tx+15);
        short umpire_y=(short)(85+ty);

        // Anchor 20 is Graphics.TOP|Graphics.LEFT. The 7-pixel-wide clip exposes just the left
        // strip of the umpire sheet, and the drawFlip call fills the adjoining strip at
        // umpire_x+7.
        g.setClip(umpire_x,umpire_y,7,56);
        g.drawImage(umpire,umpire_x,umpire_y,20);
        drawFlip(g, umpire, umpire_x+7, umpire_y, 7, 56, 0, 0, 1);

        // outside these ball states the umpire stands in his resting pose
        if (b.ball_state!=0 && b.ball_state!=9 && b.ball_state!=6 && b.ball_state!=15 && b.ball_state!=16) {
            g.setClip(umpire_x-4,umpire_y+10,13,18);
            // The sprite sheet is drawn shifted by (-8,-7), so the sheet region starting at (8,7)
            // lands on the clip corner and only that 13x18 pose shows through the clip.
            g.drawImage(umpire,umpire_x-4-8,umpire_y+10-7,20);
            drawFlip(g, umpire, umpire_x+5, umpire_y+10, 13, 18, 8, 7, 1);
            return;
        }
        // Set whenever the ball is in one of the resting states tested above; setSoftkey reads it
        // to decide whether "options" may be offered.
        press5tostart=true;
        if (b.umpire_state==1) {
            g.setClip(umpire_x-9,umpire_y-5,10,20);
            g.drawImage(umpire,umpire_x-9-8,umpire_y-5-25,20);
            drawFlip(g, umpire, umpire_x+4, umpire_y+10, 13, 18, 8, 7, 1);
        } else if (b.umpire_state==0||b.umpire_state==5||b.umpire_state==4) {
            g.setClip(umpire_x-4,umpire_y+10,13,18);
            g.drawImage(umpire,umpire_x-4-8,umpire_y+10-7,20);
            drawFlip(g, umpire, umpire_x+5, umpire_y+10, 13, 18, 8, 7, 1);
        } else if (b.umpire_state==2) {
            drawFlip(g, umpire, umpire_x+10, umpire_y+9, 19, 7, 11, 0, 1);
            g.setClip(umpire_x-18,umpire_y+9,19,7);
            g.drawImage(umpire,umpire_x-18-8,umpire_y+9-0,20);
            // States 2 and 3 widen the clip back to the whole translated screen, so later drawing
            // is not cut to the arm strip.
            g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        } else if (b.umpire_state==3) {
            drawFlip(g, umpire, umpire_x+4, umpire_y+10, 13, 18, 8, 7, 1);
            g.setClip(umpire_x-18,umpire_y+9,19,7);
            g.drawImage(umpire,umpire_x-18-8,umpire_y+9-0,20);
            g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        }
    }

    byte bowler_hand;
    boolean innings_over;
    short adjustY;
    private void draw_bowler(Graphics g,int x_off,int y_off) {
        if (imgBowler==null) {
            imgBowler=runTimeImage("/bowler.png");
        }
        baller=imgBowler;
        if (bowler_hand==2) {
            // A negative frame draws frame 0 of curr_frames without the curr_x/curr_y offsets.
            if (b.frame>=0) {
                drawImage(g, x_off+b.baller_xpos+b.curr_x[b.frame], y_off+b.baller_ypos+b.curr_y[b.frame], baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[b.frame]],  b.bowling_h[b.curr_frames[b.frame]] , b.bowling_x[b.curr_frames[b.frame]],b.bowling_y[b.curr_frames[b.frame]],baller,0);
            } else {
                drawImage(g, x_off+b.baller_xpos, y_off+b.baller_ypos, baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[0]],  b.bowling_h[b.curr_frames[0]] , b.bowling_x[b.curr_frames[0]],b.bowling_y[b.curr_frames[0]],baller,0);
            }
        } else {
            // mirrored bowler
            if (b.frame<0) {
                // Mirrored x is measured from the right of the 128-wide field. With baller_xpos 20
                // and a 30-pixel frame, the sprite starts at 128-20-30 = 78.
                drawImage(g, x_off+width-b.baller_xpos-b.bowling_w[b.curr_frames[0]], y_off+b.baller_ypos, baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[0]],  b.bowling_h[b.curr_frames[0]] , b.bowling_x[b.curr_frames[0]],b.bowling_y[b.curr_frames[0]],baller,8192);
            } else {
                drawImage(g, x_off+width-(b.baller_xpos+b.curr_x[b.frame])-b.bowling_w[b.curr_frames[b.frame]], y_off+b.baller_ypos+b.curr_y[b.frame], baller.getWidth(), baller.getHeight(),  b.bowling_w[b.curr_frames[b.frame]],  b.bowling_h[b.curr_frames[b.frame]] , b.bowling_x[b.curr_frames[b.frame]],b.bowling_y[b.curr_frames[b.frame]],baller,8192);
            }
        }
    }

    /**
     * Loads batsman image imgNum (0-9) on first use and keeps it. A failed load leaves the field
     * null, returns null and is tried again on the next call. Any other imgNum returns null.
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
     * Loads a fresh image on every call with no caching; any load failure yields null.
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
    int splashctr=0;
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
        // The counter runs 0..7 and then wraps, so "PRESS 5" appears on counts 0, 3 and 6 of every
        // 8 paints.
        if (splashctr++==7) splashctr=0;
    }

    public void paint(Graphics g) {
        // Clears any translation left on the Graphics, so TX,TY below are applied from the origin
        // exactly once.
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
        // The interrupt overlay is painted last so it covers whichever screen was drawn. The
        // message flips visibility on each repaint.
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

    private void paintLogo(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);

        // Paint counter: the jump image shows for counts 0-40 and the logo for 41-80.
        if (loadedMedia>40) {
            if (logo==null)
                logo=runTimeImage("/logo.png");
            g.drawImage(logo,SCREEN_WIDTH/2,SCREEN_HEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
        } else {
            if (jump==null)
                jump=runTimeImage("/jump.png");
            g.drawImage(jump,SCREEN_WIDTH/2,SCREEN_HEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
        }
        // Counting pauses while an interrupt is shown. At 80 both images are dropped, the sound
        // prompt becomes the screen and run is set.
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
    int loadedMedia=0;
    int COLOR_MENU_BG=0xd5ffff;
    int COLOR_MENU_TITLE_BG_COLOR=0xffffff;

    short boxX,boxW;
    short boxY,boxH;
    short stripH = 8;

    public void blinkPress5(Graphics g,String str) {
        g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
        g.setColor(0x000000);
        g.fillRect(0,SCREEN_HEIGHT-9,SCREEN_WIDTH,9);
        drawStr(g,1,str, SCREEN_WIDTH/2,SCREEN_HEIGHT-1, Graphics.BOTTOM|Graphics.HCENTER);
    }
    /**
     * lsk, rsk, current_title and b must be non-null. current_title is read on every call by the
     * separator check below.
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
            // While an animation is unfinished and flash_ctr is positive, the left key offers Skip
            // and the right key is hidden.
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

        // Applied last, so it blanks both keys whatever the rules above chose.
        if (b.over_end==false && BsubM==false) {
            rsk="";
            lsk="";
        }
        g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
        // The separator line above the softkey strip is drawn only on screens other than these
        // titles and the game canvas.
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
        // Outlines the selection box with a rounded border one pixel wider on every side.
        g.fillRoundRect(boxX-1,boxY-1,boxW+2,boxH+2,10,10);
    }
    /**
     * Draws the main menu background.
     */
    public void drawMainMenuBg(Graphics g) {
        byte incy=9;
        drawBG(g);
        unloadImages();
        drawBG(g);
        g.setColor(COLOR_BG_BORDER_BLUE_NEW);
        g.fillRoundRect(0,44+(adjustY),49,stripH+2,0,0);
        g.setColor(COLOR_MENU_TITLE_BG_COLOR);
        // Filled one pixel narrower and shorter than the border rect, leaving a 1-pixel edge on
        // the right and bottom of the title tab.
        g.fillRoundRect(0,44+(adjustY),48,stripH+1,0,0);
        g.setColor(COLOR_MENU_BG);
        g.fillRoundRect(0,54+(adjustY),SCREEN_WIDTH,stripH,0,0);
        g.fillRoundRect(0,108+(adjustY),SCREEN_WIDTH,stripH,0,0);
        g.setColor(COLOR_MENU_LINE);
        g.fillRoundRect(0,108+adjustY+stripH,SCREEN_WIDTH,1,0,0);
        g.fillRoundRect(0,98+incy,SCREEN_WIDTH,1,0,0);
        drawStr(g,0,"MENU", 2, 45+(adjustY), Graphics.TOP|Graphics.LEFT);
        // Rows of 1, 3 and 5 pixels form an up arrow at y 57-59 and a down arrow at y 111-113,
        // plus adjustY. They are drawn only when cont is set.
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



}
