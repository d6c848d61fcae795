/*
 * Click handler for one Card that alternates the card's sprite between a +40 and a -40 vertical
 * action, using the card's faceDown flag as the toggle.
 */
package app.cards;

import c.a.a.g.r;
import c.a.a.i.a.f;
import c.a.a.i.a.h;

/**
 * 点击牌时把牌上移或下移40并切换状态
 */
public class CardFlipListener extends h {

    public final Card card;

    public CardFlipListener(Card card) {
        this.card = card;
    }

    @Override
    public boolean a(f event,float x,float y,int button,int index) {
        // A faceDown card gets the +40 action and is marked not faceDown. Any other card gets -40
        // and is marked faceDown, so successive clicks alternate between the two.
        if (this.card.faceDown) {
            this.card.sprite.a(
                    c.a.a.i.a.a.a_2.a(
                            0, 40, 0.25f,r.a));
            this.card.faceDown = false;
        } else {
            this.card.sprite.a(
                    c.a.a.i.a.a.a_2.a(
                            0, -40, 0.25f,r.a));
            this.card.faceDown = true;
        }
        return super.a(event,x,y,button,index);
    }
}
