/*
 * Builds one report for the whole class before any test runs: a Report is initialized with the
 * input path, fed ten words and persisted to output/report, and that file's lines are read into
 * outputFileContents. The tests then check the line count, the fourth line's input path and the
 * ninth line's word count, and tearDown deletes the file.
 */
package java112.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import java112.analyzer.Report;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the persist method of the Report class.
 *
 *
 */
public class ReportOutputTest {

	private static Report report;
	private static BufferedReader testOutput;
	private static String inputPath;
	private static List<String> outputFileContents;
	private static String testOutputPath;

	@BeforeClass
	public static void initialSetUp() throws FileNotFoundException, IOException {
		inputPath = "inputFile";
		outputFileContents = new ArrayList<>();
		testOutputPath = "output/report";
		report = new Report();
		report.initialize( inputPath );
		// Ten calls with repeats (one and three twice each) make a total of ten, the number
		// testWordCountInReport expects; each repeat counts again.
		report.nextWord( "one" );
		report.nextWord( "one" );
		report.nextWord( "two" );
		report.nextWord( "three" );
		report.nextWord( "three" );
		report.nextWord( "four" );
		report.nextWord( "five" );
		report.nextWord( "six" );
		report.nextWord( "seven" );
		report.nextWord( "eight" );
		report.persist( testOutputPath );
		testOutput = new BufferedReader( new FileReader( testOutputPath ) );
		// Adds one list entry per line while the reader reports ready; the file must already
		// exist, or the FileReader above throws FileNotFoundException.
		while( testOutput.ready() ) {
			outputFileContents.add( testOutput.readLine() );
		}
		testOutput.close();
	}

	@AfterClass
	public static void tearDown() {
		File file = new File( testOutputPath );
		file.delete();
		report = null;
	}

	@Test
	public void testClassExists() {
		Assert.assertNotNull( report );
	}

	@Test
	public void persistExists() throws NoSuchMethodException {
		Method method = Report.class.getMethod( "persist", String.class );
		if( method == null ) { Assert.fail( "\t****** The Report class must have a 'persist()' method." ); }
	}

	@Test
	public void testInputFileNameInReport() {
		String reportLineFour = outputFileContents.get( 3 );
		// Splitting on non-word characters leaves the last run of letters, digits and underscores
		// at the end, so a line ending 'file: inputFile' yields inputFile; split drops trailing
		// empty strings, so a final period is ignored.
		String[] lineArray = reportLineFour.split("\\W");
		String inputFileFromReport = lineArray[lineArray.length - 1];

		if( ! inputPath.equals( inputFileFromReport ) ) {
			Assert.fail( "\t****** The input file path is not correctly written to the output file.\n\t\t   Incorrect output line: " + reportLineFour + "\n" );
		}
	}

	@Test
	public void testOutputFileLineCount() {
		int lineCount = outputFileContents.size();
		if( lineCount != 9 ) {
			Assert.fail( "\t****** Output file does not have 9 lines.\n" );
		}
	}

	@Test
	public void testWordCountInReport() {
		String reportLineNine = outputFileContents.get( 8 );
		// As above, the last word-character run must be the count; Integer.parseInt throws
		// NumberFormatException if it is not all digits.
		String[] lineArray = reportLineNine.split("\\W");
		String wordCountString = lineArray[lineArray.length - 1];
		int wordCount = Integer.parseInt( wordCountString );

		if( wordCount != 10 ) {
			Assert.fail( "\t****** The analyzer is not counting the words correctly. " );
		}

		Assert.assertEquals( 10, wordCount );
	}
}
