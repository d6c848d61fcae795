/*
 * Runs a four-seat card table: buildScreen creates the display groups, buttons, labels, particle
 * effects and the four PhomTable seats, loads seat 0's balance from preferences and binds the
 * twelve action buttons to listener objects that each receive this screen. Play passes from seat
 * to seat through dealNextCard, onPlayerTurn and nextPlayerTurn, which share currentSeat, and
 * playTurn lets a seat either draw from the deck through dealCardToPlayer or take the previous
 * seat's last played card through animateEat, whose deferred tasks later call moveCardBetween. A
 * round closes either in nextPlayerTurn, which leads to showBaiEffect and collectPot, or in
 * settleRound, which ranks seats by hand score and charges the losers. Chips move between each
 * PhomTable's money field and pot, and saveMoney writes seat 0's balance back to preferences.
 */
package app.game.listeners;

import c.a.a.e.a.q;
import c.a.a.f_2;
import c.a.a.g.r;
import c.a.a.i.a.a.a_2;
import c.a.a.i.a.a.f;
import c.a.a.i.a.b.d_2;
import c.a.a.i.a.b.g;
import c.a.a.i.a.b_2;
import c.a.a.i.a.e_2;
import c.a.a.i.a.j;
import app.game.GameScreen;
import app.game.actions.ActionUtils;
import app.game.actions.CustomAction;
import game.render.BaseScreen;
import game.render.LayerType;
import game.render.Renderer;
import game.render.TextureRegions;
import app.cards.Card;
import app.cards.DealController;
import app.cards.Deck;
import app.cards.ParticlePresets;
import app.cards.PhomTable;
import app.cards.TableHelpers;
import game.actors.PopupActor;
import game.actors.SoundBank;
import game.cards.Fonts;
import app.game.ui.MenuOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableScreen extends BaseScreen {
	public MenuOverlay game;
	/**
	 * Every TextureRegions.findRegion call in this class reads its images from this shared
	 * GameScreen atlas.
	 */
	public q skin = GameScreen.atlas;
	public static float drawnCardY;
	/**
	 * Base stake used for every charge: collectPot takes 5 units from each loser, settleRound
	 * takes i units from the seat ranked at position i and 4 units from each seat holding nine or
	 * more cards, and a seat 0 balance under 10 units opens the money notification. At the
	 * default, position 2 pays 20000.
	 */
	public static long betUnit = 10000L;
	/**
	 * advanceTurn sets these from seat 3's last played card and last discard, seat 3 being the
	 * seat before seat 0 in turn order.
	 */
	public Card currentCard, pickedCard;
	//images
	public d_2 getCardButton;
	public d_2 sortCardButton;
	public d_2 outCardButton;
	public d_2 anPhomButton;
	public d_2 haPhomButton;
	public d_2 newGameButton;
	public d_2 outGameButton;
	public d_2 yesButton;
	public d_2 noButton;
	public d_2 divideButton;
	public d_2 continueButton;
	public d_2 exitButton;
	public d_2 playerAvatar;
	public d_2 outGameNotification;
	public d_2 momLeft;
	public d_2 momMiddle;
	public d_2 momRight;
	public d_2 moneyNotification;
	public d_2 blackAlphaBackground;
	/**
	 * Rank badges; their order in rateButtons (first to fourth) is the finishing position
	 * settleRound uses to index them.
	 */
	public d_2 firstRate, secondRate, thirdRate, fourthRate;
	public g titleLabel;
	/**
	 * Despite the suffixes, these labels are chosen by list position, not table seat: collectPot
	 * and the nine-card charges in settleRound write to Seat0, Seat4 and Seat5 in order,
	 * settleRound's ranked losers use Seat1 to Seat3, and playTurn writes Seat1 for a four-bet
	 * take.
	 */
	public g lossLabelSeat1, lossLabelSeat2, lossLabelSeat3, lossLabelSeat0, lossLabelSeat5, lossLabelSeat4;
	public g gainLabel;
	public g betLabel;
	public List<d_2> rateButtons;
	public e_2 tableGroup;
	public e_2 uiGroup;
	public e_2 gainGroup;
	public e_2 lossGroupSeat1;
	public e_2 lossGroupSeat2;
	public e_2 lossGroupSeat3;
	public e_2 lossGroupSeat0;
	public e_2 lossGroupSeat4;
	public e_2 lossGroupSeat5;
	public PopupActor uBaiEffect;
	public e_2 notificationGroup;
	public e_2 outGameGroup;
	public PopupActor fireworkEffect;
	public PopupActor winEffect;
	public PopupActor newRoundEffect;
	/**
	 * Chips collected by collectPot and settleRound; the whole value is added to the winner's
	 * money and printed on gainLabel.
	 */
	public long pot = 0;
	public DealController round;
	/**
	 * The four seats in turn order; index 0 is the local player whose money is loaded and saved,
	 * and swapCards and nextPlayerTurn assume exactly indexes 0 to 3.
	 */
	public List<PhomTable> players;
	/**
	 * Seat whose turn is running; nextPlayerTurn raises it through 3 and then resets it to 0
	 * before advanceTurn, and settleRound sets it to the seat with the lowest hand score.
	 */
	public int currentSeat = 0;
	public int turnCounter = 0;
	public boolean fireworksEnabled = true;
	public boolean roundDone = false;
	
	/**
	 * Only stores the overlay; buildScreen depends on it, since it calls setStage on it and places
	 * its btnSetting into tableGroup.
	 */
	public TableScreen(MenuOverlay game) {
		this.game = game;
		game.btnSetting.u();
	}

	/**
	 * Uses the same "moneyPlayer" key that buildScreen reads, so the balance persists between
	 * sessions; the flush commits the write right away. settleRound calls this after paying out.
	 */
	public final void saveMoney() {
		GameScreen.prefs.putLong("moneyPlayer", players.get(0).money);
		GameScreen.prefs.flush();
	}

	@Override
	public void buildScreen () {
		tableGroup = new e_2();
		uiGroup = new e_2();
		gainGroup = new e_2();
		lossGroupSeat1 = new e_2();
		lossGroupSeat2 = new e_2();
		lossGroupSeat3 = new e_2();
		lossGroupSeat0 = new e_2();
		lossGroupSeat4 = new e_2();
		lossGroupSeat5 = new e_2();
		Renderer.addActor(LayerType.ui, uiGroup);
		Renderer.addActor(LayerType.ui, tableGroup);
		// The lists are recreated here, so a repeated buildScreen starts with empty seat and badge
		// lists instead of appending to old ones.
		turnCounter = 0;
		players = new ArrayList<>();
		rateButtons = new ArrayList<d_2>();
		// Each effect takes its pool and template from the two ParticlePresets maps under one
		// shared key.
		winEffect = new PopupActor(tableGroup, ParticlePresets.poolMap.get("win"), ParticlePresets.templateMap.get("win"));
		newRoundEffect = new PopupActor(tableGroup, ParticlePresets.poolMap.get("new_round"), ParticlePresets.templateMap.get("new_round"));
		uBaiEffect = new PopupActor(tableGroup, ParticlePresets.poolMap.get("u_bai"), ParticlePresets.templateMap.get("u_bai"));
		fireworkEffect = new PopupActor(tableGroup, ParticlePresets.poolMap.get("fire_work"), ParticlePresets.templateMap.get("fire_work"));
		game.setStage(tableGroup);
		tableGroup.b(game.btnSetting);
		// dealCardToPlayer later reads Deck.cardFaces and Deck.cardBacks at the DealController's
		// counters, so the deck is initialised before any dealing can run.
		Deck.initDeck();
		b_2 tablePoker = TextureRegions.findRegion(skin, "table_poker");
		tablePoker.a(GameScreen.worldWidth/2, GameScreen.worldHeight/2, 1);
		uiGroup.b(tablePoker);

		playerAvatar = TextureRegions.findRegion(skin, "u");
		playerAvatar.a(GameScreen.worldWidth/2, GameScreen.worldHeight/2, 1);
		playerAvatar.f(0f);
		playerAvatar.c(1);
		tableGroup.b(playerAvatar);
		titleLabel = new g("", new g.a_2(Fonts.roundFont, null));
		titleLabel.c(GameScreen.worldWidth/2, GameScreen.worldHeight/2);

		//setup buttons = ui group
		getCardButton = TextureRegions.findRegion(skin, "btn_get_card");
		// getCardButton, outCardButton and haPhomButton share the spot 800, 470, and anPhomButton
		// sits beside them at 480, 470.
		getCardButton.a(800, 470, 1);
		getCardButton.f(0.7f);
		getCardButton.c(1);
		uiGroup.b(getCardButton);

		sortCardButton = TextureRegions.findRegion(skin, "btn_sort_card");
		sortCardButton.a(1150, 650, 1);
		sortCardButton.f(0.7f);
		sortCardButton.c(1);
		uiGroup.b(sortCardButton);

		outCardButton = TextureRegions.findRegion(skin, "btn_out_card");
		outCardButton.a(800, 470, 1);
		outCardButton.f(0.7f);
		outCardButton.c(1);
		uiGroup.b(outCardButton);

		anPhomButton = TextureRegions.findRegion(skin, "btn_an_phom");
		anPhomButton.a(480, 470, 1);
		anPhomButton.f(0.7f);
		anPhomButton.c(1);
		uiGroup.b(anPhomButton);

		haPhomButton = TextureRegions.findRegion(skin, "btn_ha_phom");
		haPhomButton.a(800, 470, 1);
		haPhomButton.f(0.7f);
		haPhomButton.c(1);
		uiGroup.b(haPhomButton);

		newGameButton = TextureRegions.findRegion(skin, "btn_new_game");
		newGameButton.f(0.60f);
		newGameButton.c(1);
		newGameButton.a(GameScreen.worldWidth/2, GameScreen.worldHeight/2, 1);
		uiGroup.b(newGameButton);
		
		divideButton = TextureRegions.findRegion(skin, "btn_divide");
		divideButton.f(0.60f);
		divideButton.c(1);
		divideButton.a(GameScreen.worldWidth/2, GameScreen.worldHeight/2, 1);
		tableGroup.b(divideButton);

		//hidden buttons
		haPhomButton.c(false);
		anPhomButton.c(false);
		getCardButton.c(false);
		newGameButton.c(false);
		outCardButton.c(false);
		sortCardButton.c(false);

		//rank badges
		firstRate = TextureRegions.findRegion(skin, "first_rate");
		firstRate.c(false);

		secondRate = TextureRegions.findRegion(skin, "second_rate");
		secondRate.c(false);

		thirdRate = TextureRegions.findRegion(skin, "third_rate");
		thirdRate.c(false);

		fourthRate = TextureRegions.findRegion(skin, "four_rate");
		fourthRate.c(false);

		tableGroup.b(firstRate);
		tableGroup.b(secondRate);
		tableGroup.b(thirdRate);
		tableGroup.b(fourthRate);
		// Insertion order here gives the rank index that settleRound uses with rateButtons.get(i).
		rateButtons.add(firstRate);
		rateButtons.add(secondRate);
		rateButtons.add(thirdRate);
		rateButtons.add(fourthRate);
		//create players
		for (int i = 0; i < 4;i++) {
			players.add(new PhomTable(tableGroup, this, skin));
		}

		for(int i = 0; i < players.size(); i++) {
			// Each seat receives its own index for its avatar and name, which ties list position
			// to table position.
			players.get(i).initLists();
			players.get(i).setupAvatar(i);
			players.get(i).setNameIndex(i);
		}

		// Seat 0 is left out of resetStack; only seats 1 to 3 are reset.
		for (int i = 1; i < players.size(); i++) {
			TableHelpers.resetStack(players.get(i));
		}

		//show player money
		players.get(0).setMoney(GameScreen.prefs.getLong("moneyPlayer"));
		players.get(0).showMoney();
		players.get(0).isLocalPlayer = true;
		outGameButton = TextureRegions.findRegion(skin, "btn_out_game");
		outGameButton.a(1120, 10, 12);
		tableGroup.b(outGameButton);
		blackAlphaBackground = TextureRegions.findRegion(skin, "bg_black_alpha");
		
		// Money prompt: its yes and no buttons are bound to BuyMoneyListener and
		// SaveMoneyListener, and showMoneyNotification places the group on the table.
		notificationGroup = new e_2();
		moneyNotification = TextureRegions.findRegion(skin, "notification_money");
		yesButton = TextureRegions.findRegion(skin, "btn_yes");
		yesButton.a(480, 590, 1);
		yesButton.f(0.8f);
		noButton = TextureRegions.findRegion(skin, "btn_no");
		noButton.a(155, 590, 1);
		noButton.f(0.8f);
		
		notificationGroup.b(moneyNotification);
		notificationGroup.b(yesButton);
		notificationGroup.b(noButton);
		notificationGroup.f(0f);
		notificationGroup.a(GameScreen.worldWidth/2 - moneyNotification.I()/2,
				GameScreen.worldHeight/2 - moneyNotification.y()/2, 1);
		
		// Leave-table prompt, whose exit and continue buttons are bound to ExitTableListener and
		// ContinueListener.
		outGameGroup = new e_2();
		outGameNotification = TextureRegions.findRegion(skin, "notification_out_game");
		exitButton = TextureRegions.findRegion(skin, "btn_exit");
		exitButton.f(0.8f);
		exitButton.a(155, 600, 1);
		continueButton = TextureRegions.findRegion(skin, "btn_continue");
		continueButton.f(0.8f);
		continueButton.a(480, 600, 1);
		outGameGroup.b(outGameNotification);
		outGameGroup.b(exitButton);
		outGameGroup.b(continueButton);
		outGameGroup.f(0f);
		outGameGroup.a(GameScreen.worldWidth/2 - outGameNotification.I()/2,
				GameScreen.worldHeight/2 - outGameNotification.y()/2, 1);
		outGameGroup.b(outGameNotification.I()/2, outGameNotification.y()/2);
		// Created after the seats because it takes the filled players list; createLabels,
		// createMomButtons and bindButtonListeners follow because they use the groups and buttons
		// assigned above.
		round = new DealController(tableGroup, players, this);
		createLabels();
		createMomButtons();
		bindButtonListeners();
		divideButton.d(1000);
	}
	
	/**
	 * Three copies of the same image, one per seat holding nine or more cards; settleRound places
	 * them left, middle and right in the order those seats appear.
	 */
	public final void createMomButtons() {
		momLeft = TextureRegions.findRegion(skin, "mom");
		momLeft.a(0, 0, 1);
		momLeft.f(0.8f);
		momLeft.c(1);
		momMiddle = TextureRegions.findRegion(skin, "mom");
		momMiddle.a(0, 0, 1);
		momMiddle.f(0.8f);
		momMiddle.c(1);
		momRight = TextureRegions.findRegion(skin, "mom");
		momRight.a(0, 0, 1);
		momRight.f(0.8f);
		momRight.c(1);
	}

	/**
	 * Plays a random leftover for the seat through takeCard; with no leftovers nothing is played.
	 */
	public final void autoPlayCard(PhomTable actor, int seat) {
		Card disabledCard = pickRandomLeftover(actor);
		if (disabledCard != null) {
			actor.takeCard(seat,  disabledCard, actor);
		}
		
	}

	/**
	 * When player1 has more played cards, the last entry of player1.playedCards moves to
	 * player2.playedCards, and the first entry of player1.playedCards is removed from
	 * player1.discards and added to player2.discards. Equal counts go to swapCards, and fewer
	 * cards move nothing. For example, sizes 3 and 2 take the first branch, and 2 and 2 call
	 * swapCards. With autoplay false, player1 then plays a random leftover at seat i.
	 */
	public final void moveCardBetween(PhomTable player1, PhomTable player2, int i, boolean autoplay) {
		int playerCardSize = player1.playedCards.size();
		int bottomCardSize = player2.playedCards.size();
		if(playerCardSize > bottomCardSize) {
			//1. Get top and bottom cards
			Card topCard = player1.playedCards.get(player1.playedCards.size() - 1);
			Card bottomCard = player1.playedCards.get(0);
			
			//2. remove and add card to new player
			player1.playedCards.remove(topCard);
			player1.discards.remove(bottomCard);
			player2.playedCards.add(topCard);
			player2.discards.add(bottomCard);
			if (!autoplay) {
				autoPlayCard(player1, i);
			}
			
			//3. relayout card
			for(int j = 0; j < players.size();j++) {
				players.get(j).layoutPlayedCards(j);
			}
			
		} else if (player1.playedCards.size() == player2.playedCards.size()){ //swap cards
			swapCards(player1, player2, i);
			for(int j = 0; j < players.size();j++) {
				players.get(j).layoutPlayedCards(j);
			}
			if (!autoplay) {
				autoPlayCard(player1, i);
			}
		}
	}

	/**
	 * Math.random is below 1, so floor(random * size) lies between 0 and size - 1; with 3
	 * leftovers and 0.7 the index is floor(2.1) = 2. Returns null when the seat has no leftovers,
	 * and every caller here checks for null.
	 */
	public final Card pickRandomLeftover(PhomTable actor) {
		if(actor.leftovers.size() > 0) {
			int size = actor.leftovers.size();
			int index = (int) Math.floor(Math.random() * size);
			return actor.leftovers.get(index);
		}
		return null;
	}

	/**
	 * Only the call for the last card index schedules the move, so moveCardBetween runs once per
	 * take, 0.35 after that call rather than once per moved card.
	 */
	public void eatAfterLastAnimation(int i, List aliveCards, PhomTable actor, PhomTable bottomActor, int k) {
		if (i == (aliveCards.size() - 1)) {
			ActionUtils.runThen(tableGroup, a_2.a(0.35f), () -> {
				moveCardBetween(actor, bottomActor, k, false);
			});
		}
	}
	
	/**
	 * Returns the tooManyCards flag that evaluateHand sets on seat 0, evaluated with no candidate
	 * card.
	 */
	public final boolean tryAutoDiscard() {
		players.get(0).evaluateHand(null, false, null);
		if (players.get(0).tooManyCards) return true;
		return false;
	}

	/**
	 * Runs when the turn wraps back to seat 0. With fewer than four played cards, seat 0 evaluates
	 * seat 3's last played card: if canDiscard is set only the get-card button is offered,
	 * otherwise sorting is disabled and both the take and get buttons are offered. With four or
	 * more played cards (3 continues, 4 ends) the round is settled. Seat 3 needs at least one
	 * played card and one discard here.
	 */
	public final void advanceTurn() {
		if (players.get(0).playedCards.size() < 4) {
			currentCard = players.get(3).playedCards.get(players.get(3).playedCards.size()-1);
			pickedCard = players.get(3).discards.get(players.get(3).discards.size()-1);
			players.get(0).evaluateHand(currentCard, false, null);
			if (players.get(0).canDiscard) {
				getCardButton.d(1000);
				getCardButton.c(true);
			}
			else {
				sortCardButton.a(j.disabled);
				anPhomButton.d(1000);
				getCardButton.d(1000);
				anPhomButton.c(true);
				getCardButton.c(true);
			}
		}
		else { //end the round and check for scoring
			newGameButton.d(1000);
			newGameButton.c(true);
			settleRound();
		}
	}

	public void dealNextCard() {
		// Card indexes 0 to 51 cover a 52-card deck; once cardIndex passes 51 the round is settled
		// instead of scheduling another turn. The turn runs as a CustomAction on the current
		// seat's actor, which calls onPlayerTurn.
		if (round.cardIndex <= 51) players.get(currentSeat).a(CustomAction.create(this::onPlayerTurn));
		else {
			settleRound();
			newGameButton.d(1000);
			newGameButton.c(true);
		}
	}

	/**
	 * The action on buttonSmall starts only after the action on buttonBig has finished, so the two
	 * run one after the other.
	 */
	public final void animateDiscard(d_2 buttonSmall, d_2 buttonBig) {
		ActionUtils.runThen(buttonBig, a_2.c(0f, 0.9f, 0.2f, r.a), () -> {
			buttonSmall.a(a_2.c(0.9f, 0.9f, 0.2f, r.a));
		});
	}

	/**
	 * Finds the two seats other than player1 and player2 from a copy of players in seat order, so
	 * smallActor is the lower-indexed one. The one with more played cards gives its last played
	 * card and first played card to player2. If those two are tied with each other, the donor is
	 * fixed by previousSeat (i - 1, wrapping 0 to 3) as the seat two after it: 0 gives seat 2, 1
	 * gives 3, 2 gives 0, 3 gives 1. For example i = 0 makes previousSeat 3, so seat 1 gives.
	 * player1 and player2 must be two different seats of players, or newPlayer.get(1) has no
	 * entry.
	 */
	public final void swapCards(PhomTable player1, PhomTable player2, int i) {
		List<PhomTable> newPlayer = new ArrayList<PhomTable>(players);
		newPlayer.remove(player1);
		newPlayer.remove(player2);
		PhomTable smallActor = newPlayer.get(0);
		PhomTable bigActor = newPlayer.get(1);
		newPlayer.clear();
		int previousSeat = i - 1;
		if (previousSeat < 0) previousSeat = 3;
		// When player2's count matches both other seats, no card moves.
		if ((player2.playedCards.size() == smallActor.playedCards.size()) && (player2.playedCards.size() == bigActor.playedCards.size())) {
			f_2.a.b("NOT TO DO", "NOT TO DO");
		}
		else if (smallActor.playedCards.size() > bigActor.playedCards.size()) {
			Card topCard = smallActor.playedCards.get(smallActor.playedCards.size() - 1);
			Card bottomCard = smallActor.playedCards.get(0);
			player2.playedCards.add(topCard);
			player2.discards.add(bottomCard);
			smallActor.playedCards.remove(topCard);
			smallActor.discards.remove(bottomCard);
		}
		else if (smallActor.playedCards.size() < bigActor.playedCards.size()) {
			Card topCard = bigActor.playedCards.get(bigActor.playedCards.size() - 1);
			Card bottomCard = bigActor.playedCards.get(0);
			player2.playedCards.add(topCard);
			player2.discards.add(bottomCard);
			bigActor.playedCards.remove(topCard);
			bigActor.discards.remove(bottomCard);
		}
		else {
			if (previousSeat == 0) {
				Card topCard = players.get(2).playedCards.get(players.get(2).playedCards.size() - 1);
				Card bottomCard = players.get(2).playedCards.get(0);
				player2.playedCards.add(topCard);
				player2.discards.add(bottomCard);
				players.get(2).playedCards.remove(topCard);
				players.get(2).discards.remove(bottomCard);
			}
			else if (previousSeat == 1) {
				Card topCard = players.get(3).playedCards.get(players.get(3).playedCards.size() - 1);
				Card bottomCard = players.get(3).playedCards.get(0);
				player2.playedCards.add(topCard);
				player2.discards.add(bottomCard);
				players.get(3).playedCards.remove(topCard);
				players.get(3).discards.remove(bottomCard);
			}
			else if (previousSeat == 2) {
				Card topCard = players.get(0).playedCards.get(players.get(0).playedCards.size() - 1);
				Card bottomCard = players.get(0).playedCards.get(0);
				player2.playedCards.add(topCard);
				player2.discards.add(bottomCard);
				players.get(0).playedCards.remove(topCard);
				players.get(0).discards.remove(bottomCard);
			}
			else if (previousSeat == 3) {
				Card topCard = players.get(1).playedCards.get(players.get(1).playedCards.size() - 1);
				Card bottomCard = players.get(1).playedCards.get(0);
				player2.playedCards.add(topCard);
				player2.discards.add(bottomCard);
				players.get(1).playedCards.remove(topCard);
				players.get(1).discards.remove(bottomCard);
			}
		}
	}

	public final void createLabels() {
		// Label texts start from betUnit; collectPot, settleRound and playTurn replace them with
		// the amounts actually paid before the groups are shown.
		gainLabel = new g("+$"+ betUnit, new g.a_2(Fonts.goldFont, null));
		gainLabel.a(0, 0, 1);
		gainLabel.c(1);
		gainGroup.b(gainLabel);
		gainGroup.c(false);
		tableGroup.b(gainGroup);

		lossLabelSeat1 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat1.a(0, 0, 1);
		lossLabelSeat1.c(1);
		lossGroupSeat1.b(lossLabelSeat1);
		lossGroupSeat1.c(false);
		lossGroupSeat1.c(100f, 0f);
		tableGroup.b(lossGroupSeat1);

		lossLabelSeat2 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat2.a(0, 0, 1);
		lossLabelSeat2.c(1);
		lossGroupSeat2.b(lossLabelSeat2);
		lossGroupSeat2.c(false);
		lossGroupSeat2.c(100f, 0f);
		tableGroup.b(lossGroupSeat2);
		
		lossLabelSeat3 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat3.a(0, 0, 1);
		lossLabelSeat3.c(1);
		lossGroupSeat3.b(lossLabelSeat3);
		lossGroupSeat3.c(false);
		lossGroupSeat3.c(100f, 0f);
		tableGroup.b(lossGroupSeat3);
		
		lossLabelSeat0 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat0.a(0, 0, 1);
		lossLabelSeat0.c(1);
		lossGroupSeat0.b(lossLabelSeat0);
		lossGroupSeat0.c(false);
		lossGroupSeat0.c(100f, 0f);
		tableGroup.b(lossGroupSeat0);
		
		lossLabelSeat4 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat4.a(0, 0, 1);
		lossLabelSeat4.c(1);
		lossGroupSeat4.b(lossLabelSeat4);
		lossGroupSeat4.c(false);
		lossGroupSeat4.c(100f, 0f);
		tableGroup.b(lossGroupSeat4);
		
		lossLabelSeat5 = new g("-$"+ betUnit, new g.a_2(Fonts.silverFont, null));
		lossLabelSeat5.a(0, 0, 1);
		lossLabelSeat5.c(1);
		lossGroupSeat5.b(lossLabelSeat5);
		lossGroupSeat5.c(false);
		lossGroupSeat5.c(100f, 0f);
		tableGroup.b(lossGroupSeat5);
		
		b_2 showBet = TextureRegions.findRegion(skin, "show_bet");
		showBet.a(10, 5, 12);
		tableGroup.b(showBet);
		betLabel = new g("MỨC CƯỢC: " + "$" + Fonts.formatNumber(betUnit), new g.a_2(Fonts.boldFont, null));
		betLabel.j(0.8f);
		betLabel.a(showBet.I()/2 + 40, 25, 1);
		tableGroup.b(betLabel);
	}

	/**
	 * Puts the avatar back to the centre and the f(0f) setting that buildScreen gave it.
	 */
	public final void resetEffects() {
		playerAvatar.f(0f);
		playerAvatar.a(GameScreen.worldWidth/2, GameScreen.worldHeight/2, 1);
		winEffect.N();
	}
	
	public final void fadeOutBackground() {
		// The dark background is handled only after notificationGroup's action has finished, so
		// the prompt goes before its backdrop.
		ActionUtils.runThen(notificationGroup, a_2.c(0f, 0f, 0.25f, r.a), () -> {
			blackAlphaBackground.N();
		});
	}

	/**
	 * Callback for the CustomAction set by dealNextCard; reached from nextPlayerTurn, currentSeat
	 * is 1 to 3 here, so currentSeat - 1 is the previous seat whose played card can be taken.
	 * nextPlayerTurn is queued on the same actor after a 2 wait, so the turn's own animations
	 * start before the next seat is chosen.
	 */
	public final boolean onPlayerTurn(float delta, b_2 actor) {
		f sequence = a_2.b();
		PhomTable bottomActor = ((PhomTable) actor);
		playTurn(bottomActor, players.get(currentSeat - 1), currentSeat);
		sequence.a(a_2.a(2f));
		sequence.a(a_2.a(() -> nextPlayerTurn()));
		bottomActor.a(sequence);
		return true;
	}
	
	public final void nextPlayerTurn() {
		// A seat ends the round when evaluateHand sets tooManyCards or its hand is empty;
		// round.seatIndex records it, and showBaiEffect pays it through collectPot. Otherwise the
		// turn moves on, and after seat 3 it goes back to seat 0 through advanceTurn rather than
		// dealNextCard.
		players.get(currentSeat).evaluateHand(null, false, null);
		if (players.get(currentSeat).tooManyCards || (players.get(currentSeat).getHand().size() == 0)) { //this player finished the round (U)
			players.get(currentSeat).showOpponentMelds(players.get(currentSeat), currentSeat, null);
			round.seatIndex = currentSeat;
			round.hideDeck();
			newGameButton.d(2000);
			newGameButton.c(true);
			showBaiEffect((players.get(currentSeat)));
		}
		else {
			currentSeat++; //Go to the next seat
			if (currentSeat <= 3) dealNextCard(); //if next seat is <= 3, then carry on
			else {
				currentSeat = 0;
				advanceTurn(); //go back to given seat
			}
		}
	}
	
	/**
	 * Gathers the seat's disabled hand cards other than the taken card and appends the taken card
	 * last, then moves each toward the seat's first table card. The i value picks a layout: seat 3
	 * lines cards up after that card, seat 2 lines them up above it, and seat 1 lines them up
	 * before it, walking the list backwards. In each layout card j is offset by a further j * 20,
	 * so with three cards the last sits 40 past the first. Other values of i move no cards but
	 * still transfer chips.
	 */
	public final void animateEat(PhomTable actor, PhomTable bottomActor, Card disabledCard, int i, long amount) {
		List aliveCards = new ArrayList<Card>();
		for (Card knownCard: actor.hand) {
			if (knownCard.disabled && knownCard != disabledCard)
				aliveCards.add(knownCard);
		}
		aliveCards.add(disabledCard);
		// Stopping the sound first restarts it when takes follow quickly, and it plays only when
		// not muted.
		SoundBank.sounds.get("eat_card").stop();
		if (!SoundBank.muted) {
			SoundBank.sounds.get("eat_card").f();
		}
		if (i == 3) {
			for (int j = 0; j < aliveCards.size(); j++) {
				ActionUtils.runAllThen(((Card) aliveCards.get(j)).sprite,
						new DeferredListTask(this, j, aliveCards, actor, bottomActor, i),
						a_2.b(((Card) actor.getTableCards().get(0)).sprite.J() + ((Card) actor.getTableCards().get(0)).sprite.I()/2 + 5 + j*20, ((Card) actor.getTableCards().get(0)).sprite.K(), 0.2f, r.a),
						a_2.a(0.1f));
			}
		}
		else if (i == 2) {
			for (int j = 0; j < aliveCards.size(); j++) {
				ActionUtils.runAllThen(((Card) aliveCards.get(j)).sprite,
						new DeferredBatchTask(this, j, aliveCards, actor, bottomActor, i),
						a_2.b(((Card) actor.getTableCards().get(0)).sprite.J() + j*20, ((Card) actor.getTableCards().get(0)).sprite.K() + ((Card) actor.getTableCards().get(0)).sprite.y()/2 + 5, 0.2f, r.a),
						a_2.a(0.1f));
			}
		}
		else if (i == 1) {
			for (int j = aliveCards.size() - 1; j >= 0; j--) {
				ActionUtils.runAllThen(((Card) aliveCards.get(j)).sprite,
						new DeferredTask(this, j, actor, bottomActor, i),
						a_2.b(((Card) actor.getTableCards().get(0)).sprite.J() - ((Card) actor.getTableCards().get(0)).sprite.I()/2 - 5 - (aliveCards.size() - 1 - j)*20, ((Card) actor.getTableCards().get(0)).sprite.K(), 0.2f, r.a),
						a_2.a(0.1f));
			}
		}
		// The chip transfer is the amount playTurn gives, whatever the seat. Seat 0 gets no eat
		// animation here.
		TableHelpers.addChips(actor, amount);
		TableHelpers.deductChips(bottomActor, amount);
		TableHelpers.showEmote(bottomActor, lossGroupSeat1, tableGroup);
		TableHelpers.showEmote(actor, gainGroup, tableGroup);
	}

	/**
	 * Suits the i == 1 branch of animateEat, which schedules cards from the highest index down to
	 * 0, so j == 0 is the last card and the move runs once.
	 */
	public void eatAfterAnimation(int j, PhomTable actor, PhomTable bottomActor, int k) {
		if (j == 0) {
			ActionUtils.runThen(tableGroup, a_2.a(0.35f), () -> {
				moveCardBetween(actor, bottomActor, k, false);
			});
		}
	}
	
	/**
	 * Same single-move rule as eatAfterLastAnimation, keyed on the final index of the list.
	 */
	public void eatAfterAnimationList(int j, List aliveCards, PhomTable actor, PhomTable bottomActor, int k) {
		if (j == (aliveCards.size() - 1)) {
			ActionUtils.runThen(tableGroup, a_2.a(0.35f), () -> {
				moveCardBetween(actor, bottomActor, k, false);
			});
		}
	}
	
	/**
	 * No per-frame work; all timing runs through actions scheduled on actors.
	 */
	@Override
	public void update() {}

	@Override
	public void hide() {}
	
	/**
	 * The u_bai effect and sound start at once; the win effect follows after playerAvatar's
	 * action, and a further 1 later both the effect and avatar move toward the winner's avatar.
	 * collectPot runs inside that last callback, and the money check comes after it because it
	 * reads seat 0's balance once charges are made.
	 */
	public final void showBaiEffect(PhomTable actor) {
		playerAvatar.d(1000);
		uBaiEffect.show(GameScreen.worldWidth/2, GameScreen.worldHeight/2);
		uBaiEffect.advance(1.5f);
		if (!SoundBank.muted) {
			SoundBank.sounds.get("u_bai").f();
		}
		ActionUtils.runThen(playerAvatar, a_2.c(1.0f, 1.0f, 0.75f, r.a), () -> {
			winEffect.show(GameScreen.worldWidth/2, GameScreen.worldHeight/2);
			winEffect.advance(1.5f);
			ActionUtils.runSequence(tableGroup, 1f, () -> {
				winEffect.a(a_2.b(actor.botAvatar.J() + 90f, actor.botAvatar.K() + 125f, 1.0f, r.a));
				playerAvatar.a(a_2.b(actor.botAvatar.J() - 50f, actor.botAvatar.K(), 1.0f, r.a));
				collectPot(actor);
				if (players.get(0).money < TableScreen.betUnit*10) {
					showMoneyNotification();
				}
			});
		});
	}
	
	/**
	 * Used by showBaiEffect and settleRound when seat 0 holds less than 10 bets (100000 at the
	 * default); the background is placed in tableGroup before the prompt group.
	 */
	public final void showMoneyNotification() {
		tableGroup.b(blackAlphaBackground);
		tableGroup.b(notificationGroup);
		notificationGroup.d(1000);
		notificationGroup.b(moneyNotification.I()/2, moneyNotification.y()/2);
		ActionUtils.runThen(notificationGroup, a_2.c(1f, 1f, 0.5f, r.O), null);
	}
	
	/**
	 * The face card comes from round.cardIndex and the back card from round.dealIndex; both are
	 * read at once, so playTurn can raise the counters right after this call. After 0.25 the draw
	 * sound plays, the back card moves to the seat's first table card, the face card is placed
	 * there, the hand is evaluated, and 0.5 later a random leftover is played. currentSeat is read
	 * when that last callback runs, not when the deal starts.
	 */
	public final void dealCardToPlayer(PhomTable actor) {
		Card newCardFace = Deck.cardFaces.get(round.cardIndex);
		Card newCardBack = Deck.cardBacks.get((round.dealIndex));
		newCardBack.sprite.d(1000);
		newCardFace.sprite.d(0f, 0.5f);
		actor.addToHand(newCardFace);
		actor.addCard(newCardBack);
		tableGroup.b(newCardFace.sprite);
		ActionUtils.runThen(tableGroup, a_2.a(0.25f), () -> {
			SoundBank.sounds.get("get_card").stop();
			if(!SoundBank.muted) {
				SoundBank.sounds.get("get_card").f();
			}
			ActionUtils.runAllParallelThen(newCardBack.sprite, () -> {
				newCardFace.sprite.c(((Card) actor.getTableCards().get(0)).sprite.J(), ((Card) actor.getTableCards().get(0)).sprite.K());
				actor.evaluateHand(null, false, null);
				ActionUtils.runThen(tableGroup, a_2.a(0.5f), () -> {
					Card disabledCard = pickRandomLeftover(actor);
					if (disabledCard != null) {
						actor.takeCard(currentSeat, disabledCard, actor);
					}
				});
			}, new c.a.a.i.a.a_2[]{a_2.b(((Card) actor.getTableCards().get(0)).sprite.J(), ((Card) actor.getTableCards().get(0)).sprite.K(), 0.25F, r.a),
			a_2.c(0.5f, 0.5f, 0.25F, r.a)});
		});
	}

	
	/**
	 * Each of the three other seats, in seat order, pays 5 bets or its whole balance if that is
	 * smaller. With betUnit 10000 and balances 70000, 30000 and 50000, they pay 50000, 30000 and
	 * 50000, so pot grows by 130000 and the winner gains the whole pot. Each payer's loss label
	 * shows what that seat actually paid.
	 */
	public final void collectPot(PhomTable actor) {
		List pCopy = new ArrayList<>(players);
		pCopy.remove(actor);
		for (int i = 0; i < pCopy.size(); i++) {
			if (i == 0) {
				if (((PhomTable) pCopy.get(i)).money < betUnit*5) {
					pot += ((PhomTable) pCopy.get(i)).money;
					lossLabelSeat0.a((CharSequence) ("-$" + Fonts.formatNumber(((PhomTable) pCopy.get(i)).money)));
					((PhomTable) pCopy.get(i)).money = 0;
				}
				else {
					pot += betUnit*5;
					((PhomTable) pCopy.get(i)).money -= betUnit*5;
					lossLabelSeat0.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*5)));
				}
				((PhomTable) pCopy.get(i)).showMoney();
				TableHelpers.showResult(((PhomTable) pCopy.get(i)), lossGroupSeat0);
			}
			else if (i == 1) {
				if (((PhomTable) pCopy.get(i)).money < betUnit*5) {
					pot += ((PhomTable) pCopy.get(i)).money;
					lossLabelSeat4.a((CharSequence) ("-$" + Fonts.formatNumber(((PhomTable) pCopy.get(i)).money)));
					((PhomTable) pCopy.get(i)).money = 0;
				}
				else {
					pot += betUnit*5;
					((PhomTable) pCopy.get(i)).money -= betUnit*5;
					lossLabelSeat4.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*5)));
				}
				((PhomTable) pCopy.get(i)).showMoney();
				TableHelpers.showResult(((PhomTable) pCopy.get(i)), lossGroupSeat4);
			}
			else if (i == 2) {
				if (((PhomTable) pCopy.get(i)).money < betUnit*5) {
					pot += ((PhomTable) pCopy.get(i)).money;
					lossLabelSeat5.a((CharSequence) ("-$" + Fonts.formatNumber(((PhomTable) pCopy.get(i)).money)));
					((PhomTable) pCopy.get(i)).money = 0;
				}
				else {
					pot += betUnit*5;
					((PhomTable) pCopy.get(i)).money -= betUnit*5;
					lossLabelSeat5.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*5)));
				}
				((PhomTable) pCopy.get(i)).showMoney();
				TableHelpers.showResult(((PhomTable) pCopy.get(i)), lossGroupSeat5);
			}
		}
		gainLabel.a((CharSequence) ("+$" + Fonts.formatNumber(pot)));
		actor.money += pot;
		TableHelpers.showResult(actor, gainGroup);
	}
	
	/**
	 * Each burst picks a rounded random position, x from 0 to 1100 and y from 0 to 700, for the
	 * next one; it repeats through a callback after 1, not through nested calls on the stack.
	 */
	public final void launchFireworks(float x, float y) {
		fireworkEffect.show(x, y);
		fireworkEffect.advance(1.5f);
		ActionUtils.runSequence(tableGroup, 1f, () -> {
			fireworkEffect.N();
			float newX = (float) Math.round(Math.random() * 1100);
			float newY = (float) Math.round(Math.random() * 700);
			if (fireworksEnabled) {
				launchFireworks(newX, newY);
			}
		});
	}
	
	/**
	 * A hand's score is the sum of its cards' rank ordinals. The lowest score wins, and on a tie
	 * the first such seat in index order becomes round.seatIndex and currentSeat, so it leads
	 * next.
	 */
	public final void settleRound() {
		roundDone = false;
		int currentPlayerScore = 0;
		for (Card card: players.get(0).getHand()) {
			currentPlayerScore += card.rank.ordinal();
		}
		for (PhomTable player: players) { //find the lowest hand score
			int score = 0;
			for (Card card: player.getHand()) {
				score += card.rank.ordinal();
			}
			if (currentPlayerScore > score) currentPlayerScore = score;
		}
		for(int i = 0; i < players.size();i++) { //convert to index
			int score = 0;
			for (Card card: players.get(i).getHand()) {
				score += card.rank.ordinal();
			}
			if (currentPlayerScore == score) {
				round.seatIndex = i;
				currentSeat = i;
				break;
			}
		}
		List ranked = TableHelpers.sortByScore(players); //players ordered by rank, winner first
		List uEntity = new ArrayList<PhomTable>();
		// Seats still holding nine or more cards leave the ranking and pay a flat 4 bets instead
		// of a rank-based charge.
		for (PhomTable player: (List<PhomTable>) ranked) { //players still holding nine or more cards
			if (player.getHand().size() >= 9) uEntity.add(player);
		}
		for (PhomTable uplayer: (List<PhomTable>) uEntity) {
			for (PhomTable playerInArray: (List<PhomTable>) ranked) {
				if (uplayer == playerInArray) {
					ranked.remove(playerInArray);
					break;
				}
				else
					continue;
			}
		}
		// Each loser's money before paying, so the loss labels show what was paid.
		Map<PhomTable, Long> moneyBefore = new HashMap<>();
		// Position 0 pays nothing; position i pays i bets or its whole balance, so at the default
		// positions 1, 2 and 3 pay 10000, 20000 and 30000.
		if (ranked.size() > 1)
			for (int i = 1; i < ranked.size(); i++) { //first we get the pots
				moneyBefore.put((PhomTable) ranked.get(i), ((PhomTable) ranked.get(i)).money);
				if (((PhomTable) ranked.get(i)).money < i*betUnit) {
					pot += ((PhomTable) ranked.get(i)).money;
					((PhomTable) ranked.get(i)).money = 0;
				}
				else {
					pot += i*betUnit;
					((PhomTable) ranked.get(i)).money -= i*betUnit;
				}
				((PhomTable) ranked.get(i)).showMoney();
			}
		if (uEntity.size() > 0) {
			for (PhomTable uplayer: (List<PhomTable>) uEntity) {
				moneyBefore.put(uplayer, uplayer.money);
				if (uplayer.money < betUnit*4) {
					pot += uplayer.money;
					uplayer.money = 0;
				}
				else {
					pot += betUnit*4;
					uplayer.money -= betUnit*4;
				}
				uplayer.showMoney();
			}
		}
		// If all four seats hold nine or more cards, ranked is empty and no seat receives the pot;
		// the badge loop is skipped and, with four such seats, the nine-card labels too.
		if (ranked.size() > 0) {
			((PhomTable) ranked.get(0)).money += pot;
			((PhomTable) ranked.get(0)).showMoney();
		}
		if (ranked.size() > 0) 
			for (int i = 0; i < ranked.size(); i++) {
				if (i == 0) {
					rateButtons.get(i).a(((PhomTable) ranked.get(i)).botAvatar.J() + 87, ((PhomTable) ranked.get(i)).botAvatar.K() + 100, 1);
					rateButtons.get(i).f(5);
					rateButtons.get(i).c(1);
					rateButtons.get(i).d(1000);
					rateButtons.get(i).c(true);
					gainLabel.a((CharSequence) ("+$" + Fonts.formatNumber(pot)));
					TableHelpers.showResult(((PhomTable) ranked.get(i)), gainGroup);
					ActionUtils.runThen(rateButtons.get(i), a_2.c(1.0f, 1.0f, 0.5f, r.O), null);
					winEffect.show(rateButtons.get(i).J() + 100, rateButtons.get(i).K() + 50);
					winEffect.advance(1.5f);
					// Fireworks and the win sound play only when the winner is the local player,
					// which is seat 0 as set in buildScreen. launchFireworks keeps
					// rescheduling itself until fireworksEnabled is cleared.
					if (((PhomTable) ranked.get(i)).isLocalPlayer) {
						fireworksEnabled = true;
						launchFireworks(GameScreen.worldWidth/2, GameScreen.worldHeight/2);
						if (!SoundBank.muted) {
							SoundBank.sounds.get("win").f();
						}
					}
					else {
						if (!SoundBank.muted) {
							SoundBank.sounds.get("lose").f();
						}
					}
				} 
				else if (i == 1) {
					rateButtons.get(i).a(((PhomTable) ranked.get(i)).botAvatar.J() + 87, ((PhomTable) ranked.get(i)).botAvatar.K() + 90, 1);
					rateButtons.get(i).f(5);
					rateButtons.get(i).c(1);
					rateButtons.get(i).d(1000);
					rateButtons.get(i).c(true);
					if (moneyBefore.get(ranked.get(i)) < i*betUnit) 
						lossLabelSeat1.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(ranked.get(i)))));
					else 
						lossLabelSeat1.a((CharSequence) ("-$" + Fonts.formatNumber(i*betUnit)));
					TableHelpers.showResult(((PhomTable) ranked.get(i)), lossGroupSeat1);
					ActionUtils.runThen(rateButtons.get(i), a_2.c(1.0f, 1.0f, 0.5f, r.O), null);
				}
				else if (i == 2) {
					rateButtons.get(i).a(((PhomTable) ranked.get(i)).botAvatar.J() + 87, ((PhomTable) ranked.get(i)).botAvatar.K() + 90, 1);
					rateButtons.get(i).f(5);
					rateButtons.get(i).c(1);
					rateButtons.get(i).d(1000);
					rateButtons.get(i).c(true);
					if (moneyBefore.get(ranked.get(i)) < i*betUnit) 
						lossLabelSeat2.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(ranked.get(i)))));
					else 
						lossLabelSeat2.a((CharSequence) ("-$" + Fonts.formatNumber(i*betUnit)));
					TableHelpers.showResult(((PhomTable) ranked.get(i)), lossGroupSeat2);
					ActionUtils.runThen(rateButtons.get(i), a_2.c(1.0f, 1.0f, 0.5f, r.O), null);
				}
				else if (i == 3){
					rateButtons.get(i).a(((PhomTable) ranked.get(i)).botAvatar.J() + 87, ((PhomTable) ranked.get(i)).botAvatar.K() + 90, 1);
					rateButtons.get(i).f(3);
					rateButtons.get(i).c(1);
					rateButtons.get(i).d(1000);
					rateButtons.get(i).c(true);
					if (moneyBefore.get(ranked.get(i)) < i*betUnit) 
						lossLabelSeat3.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(ranked.get(i)))));
					else 
						lossLabelSeat3.a((CharSequence) ("-$" + Fonts.formatNumber(i*betUnit)));
					TableHelpers.showResult(((PhomTable) ranked.get(i)), lossGroupSeat3);
					ActionUtils.runThen(rateButtons.get(i), a_2.c(1.0f, 1.0f, 0.5f, r.O), null);
				}
			}
		if (uEntity.size() > 0 && uEntity.size() <= 3)
			for (int i = 0; i < uEntity.size(); i++)
				if (i == 0) {
					if (moneyBefore.get(uEntity.get(i)) < betUnit*4) 
						lossLabelSeat0.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(uEntity.get(i)))));
					else 
						lossLabelSeat0.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*4)));
					tableGroup.b(momLeft);
					momLeft.d(1000);
					momLeft.c(((PhomTable) uEntity.get(0)).botAvatar.J(), ((PhomTable) uEntity.get(0)).botAvatar.K() + 100);
					TableHelpers.showResult(((PhomTable) uEntity.get(i)), lossGroupSeat0);
				}
				else if (i == 1) {
					if (moneyBefore.get(uEntity.get(i)) < betUnit*4) 
						lossLabelSeat4.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(uEntity.get(i)))));
					else 
						lossLabelSeat4.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*4)));
					tableGroup.b(momMiddle);
					momMiddle.d(1000);
					momMiddle.c(((PhomTable) uEntity.get(1)).botAvatar.J(), ((PhomTable) uEntity.get(1)).botAvatar.K() + 100);
					TableHelpers.showResult(((PhomTable) uEntity.get(i)), lossGroupSeat4);
				}
				else if (i == 2) {
					if (moneyBefore.get(uEntity.get(i)) < betUnit*4) 
						lossLabelSeat5.a((CharSequence) ("-$" + Fonts.formatNumber(moneyBefore.get(uEntity.get(i)))));
					else 
						lossLabelSeat5.a((CharSequence) ("-$" + Fonts.formatNumber(betUnit*4)));
					tableGroup.b(momRight);
					momRight.d(1000);
					momRight.c(((PhomTable) uEntity.get(2)).botAvatar.J(), ((PhomTable) uEntity.get(2)).botAvatar.K() + 100);
					TableHelpers.showResult(((PhomTable) uEntity.get(i)), lossGroupSeat5);
				}
		// Runs after every payment so the threshold check and saveMoney see final balances.
		TableHelpers.slideBelowThreshold(players, betUnit*10);
		saveMoney();
		if (players.get(0).money < TableScreen.betUnit*10) showMoneyNotification();
	}

	/**
	 * Every listener receives this screen; this must run after all twelve buttons exist, which is
	 * why buildScreen calls it last.
	 */
	public final void bindButtonListeners() {
		getCardButton.b(new GetCardListener(this));
		sortCardButton.b(new SortCardListener(this));
		outCardButton.b(new OutCardListener(this));
		anPhomButton.b(new EatCardListener(this));
		haPhomButton.b(new HaPhomListener(this));
		newGameButton.b(new NewGameListener(this));
		outGameButton.b(new OutGameListener(this));
		yesButton.b(new BuyMoneyListener(this));
		noButton.b(new SaveMoneyListener(this));
		divideButton.b(new NextRoundListener(this));
		exitButton.b(new ExitTableListener(this));
		continueButton.b(new ContinueListener(this));
	}

	public void playTurn(PhomTable actor, PhomTable bottomActor, int k) {
		// A ten-card hand plays a random leftover. Otherwise the seat evaluates the previous
		// seat's last played card: with canDiscard it draws from the deck and both deal counters
		// advance; without it it takes that card, and the previous seat loses that card and its
		// first discard entry.
		if (actor.getHand().size() == 10) {
			actor.evaluateHand(null, false, null);
			Card disabledCard = pickRandomLeftover(actor);
			if (disabledCard != null) {
				actor.takeCard(k, disabledCard, actor);
			}
		} else {
			Card topCard = bottomActor.playedCards.get(bottomActor.playedCards.size() - 1);
			Card bottomCard = bottomActor.discards.get(0);
			actor.evaluateHand(topCard, false, null);
			if (actor.canDiscard) {
				dealCardToPlayer(actor);
				round.cardIndex++;
				round.dealIndex++;
			} else {
				// When the previous seat had four played cards, the eat is paid four bets, 40000 at
				// the default; the labels show it and animateEat moves it.
				long debtEarned = betUnit;
				// The four-card check must come before the removals below, which drop that count
				// from 4 to 3.
				if (bottomActor.playedCards.size() == 4) {
					debtEarned = 4 * betUnit;
					gainLabel.a((CharSequence) ("+$" + Fonts.formatNumber(debtEarned)));
					lossLabelSeat1.a((CharSequence) ("-$" + Fonts.formatNumber(debtEarned)));
				}
				bottomActor.playedCards.remove(topCard);
				bottomActor.discards.remove(bottomCard);
				animateEat(actor, bottomActor, topCard, k, debtEarned);
			}
		}
	}


}
