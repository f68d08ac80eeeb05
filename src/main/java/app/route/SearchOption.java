/*
 * Mutable search settings: a query, a result count and a strategy code that is FASTEST (3) unless
 * changed.
 */
package app.route;

public class SearchOption {

	public static final int STRATEGY_FASTEST = 3;

	public static final int STRATEGY_SMART = 4;

	public String query = "";

	public int count;

	public int strategy = STRATEGY_FASTEST;

	public int getCount() {
		return count;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Stores all three values without checks, so query may become null and strategy may be any
	 * int.
	 */
	public SearchOption(String query, int count, int strategy) {
		this.query = query;
		this.count = count;
		this.strategy = strategy;
	}

	public int getStrategy() {
		return strategy;
	}

	public void setStrategy(int strategy) {
		this.strategy = strategy;
	}

	/**
	 * Keeps the defaults: empty query, count 0, strategy FASTEST.
	 */
	public SearchOption() {
	}
}
