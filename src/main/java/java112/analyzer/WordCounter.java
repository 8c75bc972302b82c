/*
 * Runs the word analysis end to end: analyze checks for two arguments, builds a fresh Report and
 * WordCollection, reads the input, then writes both output files. Every nonempty word goes through
 * processWord to both analyzers. These analyzers are shared fields that are filled during reading
 * and read back by the writers, so reading must finish before createOutputFiles runs.
 */
package java112.analyzer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Reads an input file, hands every word to a Report and a WordCollection, prints a progress dot
 * every N words and writes the report and the list of distinct words under output/.
 *
 *
 */
public class WordCounter {

	public static final String OUTPUT_DIRECTORY = "output";
	public static final String USAGE = "Usage: java java112.analyzer.WordCounter <input file> <dot interval>";

	private Report report;
	private WordCollection wordCollection;
	private String inputFilePath;
	private int dotInterval;

	/**
	 * Starts the analyzer from the command line.
	 *
	 * @param arguments the input file path and the dot interval
	 */
	public static void main( String[] arguments ) {
		new WordCounter().analyze( arguments );
	}

	/**
	 * Analyzes the input file and writes output/report.txt and output/words.txt.
	 *
	 * @param arguments the input file path and the dot interval
	 */
	public void analyze( String[] arguments ) {
		if( arguments.length != 2 ) {
			System.out.println( USAGE );
			return;
		}
		inputFilePath = arguments[ 0 ];
		// A non-numeric interval throws NumberFormatException, which is not caught here. An
		// interval of zero makes the modulo in processWord throw ArithmeticException at the first
		// word.
		dotInterval = Integer.parseInt( arguments[ 1 ] );
		report = new Report();
		wordCollection = new WordCollection();
		report.initialize( inputFilePath );
		try {
			readInputFile();
			createOutputFiles( OUTPUT_DIRECTORY );
		} catch( IOException exception ) {
			// Any read or write failure, including a missing output folder, ends in this one
			// message. A report.txt written before a failure stays on disk.
			System.out.println( "Could not analyze " + inputFilePath + ": " + exception.getMessage() );
		}
	}

	/**
	 * Reads the input file line by line and hands on each word, split on non-word characters.
	 *
	 * @throws IOException when the input file cannot be read
	 */
	private void readInputFile() throws IOException {
		try( BufferedReader reader = new BufferedReader( new FileReader( inputFilePath ) ) ) {
			String line;
			while( ( line = reader.readLine() ) != null ) {
				// Splitting on each non-word character leaves empty strings at leading or doubled
				// separators, hence the isEmpty check. For example, "don't go" yields "don", "t"
				// and "go".
				for( String word : line.split( "\\W" ) ) {
					if( !word.isEmpty() ) processWord( word );
				}
			}
		}
	}

	/**
	 * Hands the word to each analyzer and prints a dot each time the word count reaches a
	 * multiple of the dot interval.
	 *
	 * @param word the next word of the input file
	 */
	private void processWord( String word ) {
		Parser[] parsers = { report, wordCollection };
		for( Parser parser : parsers ) {
			parser.nextWord( word );
		}
		// The count already includes this word, because Report counted it in the loop above. With
		// an interval of 3, dots print after words 3, 6 and 9.
		if( report.getNumberWords() % dotInterval == 0 ) {
			System.out.print( "." );
			System.out.flush();
		}
	}

	/**
	 * Writes the summary report and the list of distinct words.
	 *
	 * @param outputDirectory the folder that takes report.txt and words.txt
	 * @throws IOException when an output file cannot be opened
	 */
	private void createOutputFiles( String outputDirectory ) throws IOException {
		// Paths are joined with "/" and resolve against the working directory.
		report.persist( outputDirectory + "/report.txt" );
		writeWords( outputDirectory + "/words.txt" );
	}

	/**
	 * Writes the distinct words, one a line, in sorted order.
	 *
	 * @param outputFilePath the path of the word list
	 * @throws IOException when the file cannot be opened
	 */
	private void writeWords( String outputFilePath ) throws IOException {
		try( PrintWriter writer = new PrintWriter( new BufferedWriter( new FileWriter( outputFilePath ) ) ) ) {
			for( String word : wordCollection.getWords() ) {
				writer.println( word );
			}
		}
	}
}
