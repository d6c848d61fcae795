package game.cards;

/**
 * Rank of a card. Each Enum value corresponds to a rank
 * 
 */

public enum Rank { 
	/**
	 * Null takes ordinal 0, so Ace is 1 and King is 13.
	 */
	Null, Ace, Two, Three, Four, Five, Six, Seven, Eight, Nine, Ten, Jack, Queen, King 
}
