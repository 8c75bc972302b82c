package java112.analyzer;

/**
 * An analyzer that WordCounter hands every word of the input file to, one at a time.
 *
 *
 */
public interface Parser {

	/**
	 * Takes the next word of the input file.
	 *
	 * @param word the word, as it stands in the file
	 */
	void nextWord( String word );
}
