/*
 * Counts every word it is handed through nextWord and writes that total into a fixed nine-line
 * text report. The caller stores the input path with initialize, feeds the words, then calls
 * persist; the report shows whatever count has built up by then.
 */
package java112.analyzer;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.LocalDate;

/**
 * Counts the words of the input file and writes a 9-line summary report.
 *
 *
 */
public class Report implements Parser {

	private int numberWords;
	private String inputFilePath;

	/**
	 * Keeps the path of the input file for the report.
	 *
	 * @param inputFilePath the path of the file being analyzed
	 */
	public void initialize( String inputFilePath ) {
		this.inputFilePath = inputFilePath;
	}

	/**
	 * Counts one more word.
	 *
	 * @param word the word, which is only counted
	 */
	public void nextWord( String word ) {
		numberWords++;
	}

	/**
	 * Returns the number of words counted so far.
	 *
	 * @return the word count
	 */
	public int getNumberWords() {
		return numberWords;
	}

	/**
	 * Writes the summary report: the input file path on line 4, the total word count on line 9.
	 *
	 * @param outputFilePath the path of the report file
	 * @throws IOException when the report file cannot be opened
	 */
	public void persist( String outputFilePath ) throws IOException {
		// FileWriter replaces any existing file, and closing the writer flushes the buffer;
		// PrintWriter does not throw on write errors, so only opening the file throws.
		try( PrintWriter writer = new PrintWriter( new BufferedWriter( new FileWriter( outputFilePath ) ) ) ) {
			writer.println( "Proofs and algorithms" );
			writer.println( "Word analyzer summary report" );
			writer.println();
			// If initialize was never called, this prints "Input file: null".
			writer.println( "Input file: " + inputFilePath );
			writer.println( "Date: " + LocalDate.now() );
			writer.println();
			writer.println( "Word counts" );
			writer.println( "-----------" );
			writer.println( "Total words: " + numberWords );
		}
	}
}
