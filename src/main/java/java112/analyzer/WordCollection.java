/*
 * Keeps each distinct word it is handed, sorted, for the caller to read after the input ends.
 */
package java112.analyzer;

import java.util.Set;
import java.util.TreeSet;

/**
 * Collects the distinct words of the input file, sorted.
 *
 *
 */
public class WordCollection implements Parser {

	/**
	 * TreeSet drops duplicates and sorts case-sensitively, so "Zebra" precedes "apple".
	 */
	private Set<String> words = new TreeSet<>();

	/**
	 * Adds the word, as it is, to the set of distinct words.
	 *
	 * @param word the word to add
	 */
	public void nextWord( String word ) {
		words.add( word );
	}

	/**
	 * Returns the distinct words collected so far, sorted.
	 *
	 * @return the set of words
	 */
	public Set<String> getWords() {
		return words;
	}
}
