/*
 * Builds the game's overlay popups and places them on the stage: a notice with yes and no buttons,
 * a settings popup with sound and music toggles, and a six-chip chooser, plus the ads and settings
 * buttons. The constructor creates every actor from the shared atlas, and addListeners then
 * attaches one listener per button, each holding this overlay. showNotice, showSettings and
 * showChooser add a group to a stage and run an opening a_2.c action on it. The listeners read and
 * write the public fields, chooserOpen, MainScreen.playerMoney and TableScreen.betUnit.
 */
package app.game.ui;

import app.game.listeners.MainScreen;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import app.game.listeners.TableScreen;
import game.render.TextureRegions;
import c.a.a.e.a.q;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.c.l;
import c.a.a.i.a.e_2;

public class MenuOverlay {
    /**
     * This is read from GameScreen.atlas when the class is initialised, so that field must already
     * hold the atlas by then.
     */
    public static q
            atlas = GameScreen.atlas;

    public e_2
            /* NOTICE */
            noticeGroup,
    /* CHOOSE MONEY */
    chooseMoneyGroup;

    public d_2
            /* SETTINGS */
            settingPopup, noticePopup,
            btnYes, btnNo,
            soundToggleOn, musicToggleOn,
            soundToggleOff, musicToggleOff,
            soundCircle, musicCircle,
            btnClose,
            /* CHOOSE MONEY */
    txtChooseMoney,
            btnX,
            chip10,
            chip20,
            chip50,
            chip100,
            chip200,
            chip500,
            chooseChip,
    /* HOME */
            bgBlackAlpha,
            btnStart,
            btnSetting,
            ads;

    public e_2 settingsGroup;

    /**
     * Among these files, only GiftListener writes this field, setting it to false. The yes and no
     * listeners read it to choose what to touch after the notice closes.
     */
    public boolean chooserOpen = false;

    /**
     * showNotice and showSettings add to this stage, while showChooser uses its own argument;
     * setStage replaces it.
     */
    public e_2 stage;

    /**
     * Only actors are built here; addListeners must be called separately once they exist.
     */
    public MenuOverlay(e_2 stage) {
        this.stage = stage;
        createActors();
    }

    /**
     * growAds and pulseAds each pass the other to ActionUtils.runThen as the callback, with 0.9f
     * then 0.7f over 0.5f, so the two chain into each other.
     */
    public void growAds() {
        ActionUtils.runThen(ads, a_2.c(0.9f, 0.9f, 0.5f, r.a),
                this::pulseAds);
    }

    public void showChooser(e_2 stage, boolean madeBet) {
        // The selection falls back to the 10 chip when money is under ten bet units. With betUnit
        // 500,000, for example, 4,000,000 is below the 5,000,000 floor, so betUnit becomes 10,000.
        if (MainScreen.playerMoney < TableScreen.betUnit * 10) {
            chooseChip.c(chip10.J() - 16, chip10.K() - 16);
            chip10.d(1000);
            TableScreen.betUnit = 10 * 1000L;
        }

        // Centres the group by subtracting half its I() and y() from half of worldWidth and
        // worldHeight.
        chooseMoneyGroup.b(
                (GameScreen.worldWidth / 2) - (chooseMoneyGroup.I() / 2),
                (GameScreen.worldHeight / 2) - (chooseMoneyGroup.y() / 2));
        stage.b(bgBlackAlpha);
        stage.b(chooseMoneyGroup);
        chooseMoneyGroup.d(1000);
        ActionUtils.runThen(chooseMoneyGroup, a_2.c(1f, 1f, 0.5f, r.O), null);
    }

    /**
     * Passes itself to runThen as the callback, so each a_2.a run on btnSetting chains onto the
     * next.
     */
    public void pulseSettings() {
        ActionUtils.runThen(btnSetting, a_2.a(-10, 0.2f, r.a),
                this::pulseSettings);
    }

    /**
     * Every line dereferences an actor field, so this needs createActors to have run first.
     */
    public void addListeners() {
        btnYes.b(new AddMoneyListener(this));
        btnNo.b(new ResetMoneyListener(this));

        soundToggleOn.b(new SoundOffListener(this));
        soundToggleOff.b(new SoundOnListener(this));
        // The toggles are crossed: each "on" toggle gets the Off listener and each "off" toggle the
        // On listener.
        musicToggleOn.b(new MusicOffListener(this));
        musicToggleOff.b(new MusicOnListener(this));
        btnClose.b(new CloseSettingsListener(this));

        chip10.b(new Chip10Listener(this));
        chip20.b(new Chip20Listener(this));
        chip50.b(new Chip50Listener(this));
        chip100.b(new Chip100Listener(this));
        chip200.b(new Chip200Listener(this));
        chip500.b(new Chip500Listener(this));

        btnX.b(new CloseChooserListener(this));
        ads.b(new GiftListener(this));
        btnSetting.b(new OpenSettingsListener(this));
    }

    /**
     * The three groups are created before any actor is added. ads and btnSetting go into no group,
     * while bgBlackAlpha joins noticeGroup here and is later added straight to the stage by the
     * show methods.
     */
    public void createActors() {

        settingsGroup = new e_2();
        noticeGroup = new e_2();
        chooseMoneyGroup = new e_2();

        bgBlackAlpha = TextureRegions.findRegion(atlas, "bg_black_alpha");

        /* NOTICE */
        noticePopup = TextureRegions.findRegion(atlas, "notice_popup");

        btnYes = TextureRegions.findRegion(atlas, "btn_yes");
        btnYes.a(480, 590, 1);
        btnYes.f(0.8f);

        btnNo = TextureRegions.findRegion(atlas, "btn_no");
        btnNo.a(155, 590, 1);
        btnNo.f(0.8f);

        noticeGroup.b(bgBlackAlpha);
        noticeGroup.b(noticePopup);
        noticeGroup.b(btnYes);
        noticeGroup.b(btnNo);

        /* SETTINGS */
        settingPopup = TextureRegions.findRegion(atlas, "setting_popup");

        soundToggleOn = TextureRegions.findRegion(atlas, "toggle_on");
        // Each on/off pair shares one position, 400,195 for sound and 400,330 for music, and the
        // off toggle starts with c(false); the toggle listeners swap false and true between each
        // pair.
        soundToggleOn.c(400, 195);
        soundToggleOff = TextureRegions.findRegion(atlas, "toggle_off");
        soundToggleOff.c(400, 195);
        soundToggleOff.c(false);
        soundCircle = TextureRegions.findRegion(atlas, "circle_toggle");
        // 130 and 3 from the toggle; SoundOnListener later moves the circle to 530,197 and
        // SoundOffListener to 400,197.
        soundCircle.c(soundToggleOn.J() + 130, soundToggleOn.K() + 3);

        musicToggleOn = TextureRegions.findRegion(atlas, "toggle_on");
        musicToggleOn.c(400, 330);
        musicToggleOff = TextureRegions.findRegion(atlas, "toggle_off");
        musicToggleOff.c(400, 330);
        musicToggleOff.c(false);
        musicCircle = TextureRegions.findRegion(atlas, "circle_toggle");
        // The music circle uses the same 130 and 3 offsets; MusicOnListener later moves it to
        // 530,332 and MusicOffListener to 400,332.
        musicCircle.c(musicToggleOn.J() + 130, musicToggleOn.K() + 3);

        btnClose = TextureRegions.findRegion(atlas, "btn_close");
        btnClose.c(210, 450);

        settingsGroup.b(settingPopup);
        settingsGroup.b(soundToggleOn);
        settingsGroup.b(soundToggleOff);
        settingsGroup.b(soundCircle);
        settingsGroup.b(musicToggleOn);
        settingsGroup.b(musicToggleOff);
        settingsGroup.b(musicCircle);
        settingsGroup.b(btnClose);
        // The settings group gets f(0) here once, before showSettings runs its 1f, 1f action.
        settingsGroup.f(0);

        /* CHOOSE MONEY */
        txtChooseMoney = TextureRegions.findRegion(atlas, "txt_choose_money");
        txtChooseMoney.c(460, 5);

        btnX = TextureRegions.findRegion(atlas, "btn_x");
        btnX.a(1210, 55, 1);

        btnStart = TextureRegions.findRegion(atlas, "btn_start");
        btnStart.c(520, 620);

        // The six chips form two rows of three, at 200 and 380, each with the values 375, 600 and
        // 810.
        chip10 = TextureRegions.findRegionAt(atlas, "chip", 10);
        chip10.c(375, 200);
        chip20 = TextureRegions.findRegionAt(atlas, "chip", 20);
        chip20.c(600, 200);
        chip50 = TextureRegions.findRegionAt(atlas, "chip", 50);
        chip50.c(810, 200);
        chip100 = TextureRegions.findRegionAt(atlas, "chip", 100);
        chip100.c(375, 380);
        chip200 = TextureRegions.findRegionAt(atlas, "chip", 200);
        chip200.c(600, 380);
        chip500 = TextureRegions.findRegionAt(atlas, "chip", 500);
        chip500.c(810, 380);

        chooseChip = TextureRegions.findRegion(atlas, "choose_chip");
        // The marker starts on chip10 with the same 16 offset the chip listeners use, the chip
        // that showChooser and ResetMoneyListener also fall back to.
        chooseChip.c(chip10.J() - 16, chip10.K() - 16);

        chooseMoneyGroup.b(txtChooseMoney);
        chooseMoneyGroup.b(btnX);
        chooseMoneyGroup.b(btnStart);
        chooseMoneyGroup.b(chooseChip);
        chooseMoneyGroup.b(chip10);
        chooseMoneyGroup.b(chip20);
        chooseMoneyGroup.b(chip50);
        chooseMoneyGroup.b(chip100);
        chooseMoneyGroup.b(chip200);
        chooseMoneyGroup.b(chip500);
        chooseMoneyGroup.f(0);

        /* HOME */
        ads = TextureRegions.findRegion(atlas, "ads");
        ads.a(1100, -10, 12);
        ads.f(0.8f);
        ads.c(1);

        btnSetting = TextureRegions.findRegion(atlas, "btn_setting");
        btnSetting.a(1180, -10, 12);
        btnSetting.f(0.7f);
        btnSetting.c(1);
    }

    /**
     * The group is placed from noticePopup's I() and y(), and b() gets half of those same values.
     */
    public void showNotice() {
        stage.b(bgBlackAlpha);
        bgBlackAlpha.d(1000);
        noticeGroup.d(1000);
        // The yes and no listeners close noticeGroup with a 0f, 0f action, so each show starts
        // again from f(0) before the 1f, 1f action.
        noticeGroup.f(0);
        noticeGroup.c((GameScreen.worldWidth / 2) - (noticePopup.I() / 2),
                (GameScreen.worldHeight / 2) - (noticePopup.y() / 2));
        noticeGroup.b(noticePopup.I() / 2,
                noticePopup.y() / 2);
        stage.b(noticeGroup);
        ActionUtils.runThen(noticeGroup, a_2.c(1f, 1f, 0.5f, r.O), null);
    }

    /**
     * Centres settingsGroup from settingPopup's I() and y(); CloseSettingsListener runs the
     * closing action on it.
     */
    public void showSettings() {
        stage.b(bgBlackAlpha);
        settingsGroup.d(1000);
        settingsGroup.c((GameScreen.worldWidth / 2) - (settingPopup.I() / 2),
                (GameScreen.worldHeight / 2) - (settingPopup.y() / 2));
        settingsGroup.b(settingPopup.I() / 2,
                settingPopup.y() / 2);
        stage.b(settingsGroup);
        ActionUtils.runThen(settingsGroup, a_2.c(1f, 1f, 0.5f, r.O), null);
    }

    /**
     * This is the other half of the chain with growAds: it uses 0.7f and passes growAds as the
     * callback.
     */
    public void pulseAds() {
        ActionUtils.runThen(ads, a_2.c(0.7f, 0.7f, 0.5f, r.a),
                this::growAds);
    }

    /**
     * Hands noticePopup.a() a new l built from the given region; callers pass "notice_popup" for
     * low money and "notifica_gift" for the gift.
     */
    public void setNoticeAction(c.a.a.e.a.r action) {
        noticePopup.a(new l(action));
    }

    /**
     * Only showNotice and showSettings read the stage field.
     */
    public void setStage(e_2 stage) {
        this.stage = stage;
    }
}
