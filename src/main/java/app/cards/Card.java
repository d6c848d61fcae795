/*
 * Pairs a rank and suit with a sprite found in the atlas region named by text, and passes the
 * sprite world-centre coordinates. enableFlip attaches a CardFlipListener that moves the sprite on
 * each click.
 */
package app.cards;

import c.a.a.e.a.q;
import c.a.a.i.a.b.d_2;
import game.render.TextureRegions;
import game.cards.Rank;
import game.cards.Suit;
import app.game.GameScreen;

public class Card {

	public Rank rank;
	public Suit suit;
	public d_2 sprite;
	public boolean pending = false;
	public boolean faceDown = false;
	public boolean disabled = false;

	/**
	 * Suit and rank may be null: Deck builds every card back this way, from the "card_down"
	 * region.
	 */
	public Card(q atlas,String text, Suit suit, Rank rank) {
		this.rank = rank;
		this.suit = suit;
		this.sprite = TextureRegions.findRegion(atlas,text);
		// 牌以中心对齐放到屏幕中间
        sprite.a(GameScreen.worldWidth / 2,
            GameScreen.worldHeight / 2, 1);
        sprite.c(1);
		// 以牌名作为精灵名称
		this.sprite.a(text);
	}

	// 给牌加上点击监听
	public void enableFlip() {
		this.sprite.b(new CardFlipListener(this));
	}

}
