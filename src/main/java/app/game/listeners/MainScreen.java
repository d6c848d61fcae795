/*
 * Builds the start menu: a background, an animated figure, a header with the player's avatar, name
 * and money, and start and ranking buttons with popup effects. The constructor wires the shared
 * MenuOverlay and sets up looping background music once per process. buildScreen then creates the
 * stage and calls the builders in a fixed order, because later steps read sprites and labels made
 * by earlier ones. The money balance and the labels are static, so they are shared by every
 * instance of this screen.
 */
package app.game.listeners;

import c.a.a.i.a.b.d_2;
import c.a.a.i.a.e_2;
import c.a.a.e.a.q;
import c.a.a.i.a.b.g;
import app.game.GameScreen;
import game.render.BaseScreen;
import game.render.LayerType;
import game.render.Renderer;
import game.render.TextureRegions;
import game.actors.AnimatedActor;
import game.actors.PopupActor;
import game.actors.SoundBank;
import app.cards.ParticlePresets;
import game.cards.Fonts;
import app.game.ui.MenuOverlay;

public class MainScreen
        extends BaseScreen {
    public e_2 stage;
    public MenuOverlay game;
    public q atlas = GameScreen.atlas;
    public AnimatedActor girlAnim;
    public d_2 botSprite, moneySprite;
    public d_2 startGameSprite, rankingSprite;
    public PopupActor startGameButton;
    public PopupActor rankingButton;
    /**
     * Static, so the balance read or seeded by loadMoney stays visible after this screen is
     * replaced.
     */
    public static long playerMoney;
    public static g moneyLabel, nameLabel;
    /**
     * -1 means the music has not been set up yet; the constructor sets it to 0 after the first
     * setup.
     */
    public static long soundLoaded = -1;

    /**
     * buildScreen reads this.game, so a screen that will be built needs a non-null overlay.
     */
    public MainScreen(MenuOverlay mainGame) {
        if (mainGame != null) {
            this.game = mainGame;
            this.game.btnSetting.u();
            this.game.ads.u();
            this.game.addListeners();
        }
        // Background music is configured only once.
        if (soundLoaded == -1) {

            SoundBank.sounds.get("sound_background").f();
            SoundBank.sounds.get("sound_background").a(0.2f);
            SoundBank.sounds.get("sound_background").a(true);
            soundLoaded = 0;
        }
    }

    @Override
    public void buildScreen() {
        this.stage = new e_2();
        Renderer.addActor(LayerType.ui, this.stage);
        this.game.setStage(this.stage);
        d_2 backgroundLabel = TextureRegions.findRegion(this.atlas, "bg_start_game");
        this.stage.b(backgroundLabel);
        this.girlAnim = new AnimatedActor(this.stage, "girl_anim", GameScreen.worldWidth / 2 - 154, GameScreen.worldHeight / 2 - 300);
        // The header must be built before loadMoney, which writes moneyLabel and reads nameLabel,
        // and the menu buttons must be built before bindListeners, which attaches a listener to
        // startGameSprite.
        this.buildHeader();
        this.buildMenuButtons();
        this.bindListeners();
        this.loadMoney();
        this.stage.b(this.game.btnSetting);
        this.stage.b(this.game.ads);
        this.game.pulseAds();
        this.game.pulseSettings();

        // The popups are created only once per instance, so calling buildScreen again on the same
        // instance reuses them.
        if(startGameButton == null) {
            startGameButton = new PopupActor(this.stage, ParticlePresets.poolMap.get("ui_button_start_game"), ParticlePresets.templateMap.get("ui_button_start_game"));
        }
        // The popup is placed 50 to the right of and 40 above the start sprite's position.
        startGameButton.show(startGameSprite.J() + 50, startGameSprite.K() + 40);
        if(rankingButton == null) {
            rankingButton = new PopupActor(this.stage, ParticlePresets.poolMap.get("ui_button_ranking"), ParticlePresets.templateMap.get("ui_button_ranking"));
        }
        rankingButton.show(rankingSprite.J() + 50, rankingSprite.K() + 40);
    }


    public final void bindListeners() {
        this.startGameSprite.b(new PressStartListener(this));
        this.game.btnStart.b(new EnterTableListener(this));
    }




    public final void loadMoney() {
        // A false "isNew" marks a first run: the balance is seeded with 1,000,000, the flag is set
        // so later runs load "moneyPlayer" instead, and the current name label text ("you" from
        // buildHeader) is stored as the player name.
        if (!GameScreen.prefs.getBoolean("isNew")) {
            playerMoney = 1000000;
            GameScreen.prefs.putBoolean("isNew", true);
            GameScreen.prefs.putLong("moneyPlayer", playerMoney);
            GameScreen.prefs.putString("namePlayer", nameLabel.S().toString());
            // Flushing writes the seeded values to storage, so the first-run branch is not taken
            // again.
            GameScreen.prefs.flush();
            moneyLabel.a((CharSequence) ("$" + Fonts.formatNumber(playerMoney)));
        } else {
            playerMoney = GameScreen.prefs.getLong("moneyPlayer");
            moneyLabel.a((CharSequence) ("$" + Fonts.formatNumber(playerMoney)));
        }
    }

    public final void buildHeader() {
        this.botSprite = TextureRegions.findRegion(this.atlas, "bot1");
        this.botSprite.a(10, 10, 12);
        this.botSprite.f(0.5f);
        this.moneySprite = TextureRegions.findRegion(this.atlas, "show_money");
        this.moneySprite.a(this.botSprite.J(), this.botSprite.K() + 90, 12);
        // The $10,000 text is only a placeholder: buildScreen calls loadMoney right after this
        // method, and it replaces the text with the real balance.
        moneyLabel = new g("$" + Fonts.formatNumber(10000L), new g.a_2(Fonts.goldFont, null));
        moneyLabel.a(this.moneySprite.J() + 50, this.moneySprite.K() - 32, 12);
        moneyLabel.j(0.6f);
        nameLabel = new g("you", new g.a_2(Fonts.nameBotFont, null));
        nameLabel.a(90, 35, 12);
        nameLabel.j(0.7f);
        this.stage.b(this.botSprite);
        this.stage.b(this.moneySprite);
        this.stage.b(moneyLabel);
        this.stage.b(nameLabel);
    }

    public final void buildMenuButtons() {
        this.startGameSprite = TextureRegions.findRegion(this.atlas, "btn_start_game");
        this.startGameSprite.a(950, 350, 12);
        this.startGameSprite.f(0.7f);
        this.rankingSprite = TextureRegions.findRegion(this.atlas, "btn_ranking");
        this.rankingSprite.a(950, 450, 12);
        this.rankingSprite.f(0.7f);
        this.stage.b(this.startGameSprite);
        this.stage.b(this.rankingSprite);
    }



    @Override
    public void update() {
    }

    @Override
    public void dispose() {
    }
}
