package game.cards;

/**
 * Suit of a card. Each Enum value corresponds to a suit
 * 
 */
public enum Suit { 
	/**
	 * Ordinals follow this order, 0 to 3, so reordering changes them.
	 */
	Spade, Club, Diamond, Heart 
}
