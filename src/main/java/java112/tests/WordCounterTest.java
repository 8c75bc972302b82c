/*
 * Checks WordCounter both by reflection and by running it: field counts, declared method count,
 * analyze(String[]), createOutputFiles(String) and a public no-argument constructor, plus whole
 * runs on small input files written under output/. System.out is swapped for an in-memory buffer
 * before each test and restored after, so the printed dots or usage text can be compared exactly.
 * Runs take the input path and a dot interval as arguments, and testDots and testMainWholeRun
 * delete the input, report and words files in finally blocks.
 */
package java112.tests;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import java112.analyzer.WordCounter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the WordCounter class.
 *
 *
 */
public class WordCounterTest {

	private static WordCounter wordCounter;
	/**
	 * JUnit makes a new test object for each test method, so each test gets an empty buffer and
	 * keeps the System.out that was in place when that object was made.
	 */
	private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	private final PrintStream originalOut = System.out;

	@BeforeClass
	public static void initialSetUp() {
		wordCounter = new WordCounter();
	}

	@AfterClass
	public static void tearDown() {
		wordCounter = null;
	}

	// Captures standard output so the progress dots can be checked.
	@Before
	public void setUpStreams() {
		System.setOut(new PrintStream(outContent));
	}

	@After
	public void cleanUpStreams() {
		System.setOut(originalOut);
	}

	@Test
	public void testClassExists() {
		Assert.assertNotNull( wordCounter );
	}

	@Test
	public void testInstanceVariablesExist() {
		Field[] fields = WordCounter.class.getDeclaredFields();
		if( fields == null )
			Assert.fail( "The WordCounter class must have instance variables and constants." );
	}

	@Test
	public void testInstanceVariablesCount() {
		Field[] fields = WordCounter.class.getDeclaredFields();
		int instanceVariableCount = 0;

		for( Field field : fields ) {
			int modifiers = field.getModifiers();
			// Static fields count too; only final ones are left out, and those are counted
			// separately by testAtLeastOneConstantExists.
			if( !Modifier.isFinal( modifiers ) ) { instanceVariableCount++; }
		}

		if( instanceVariableCount != 4 )
			Assert.fail( "The WordCounter class must have exactly 4 instance variables." );
	}

	@Test
	public void testAtLeastOneConstantExists() {
		Field[] fields = WordCounter.class.getDeclaredFields();
		int constantCount = 0;

		for( Field field : fields ) {
			int modifiers = field.getModifiers();
			if( Modifier.isFinal( modifiers ) ) { constantCount++; }
		}

		if( constantCount < 1 )
			Assert.fail( "The WordCounter class must have at least one constant." );
	}

	@Test
	public void testAnalyzeMethodOneStringArrayParameterExists()
	throws NoSuchMethodException {
		Method method = WordCounter.class.getMethod( "analyze",
                String[].class );
		if( method == null ) {
			Assert.fail("The WordCounter class must have a method named 'analyze' that has" +
					" a String array parameter" );
		}
	}

	@Test
	public void testAnalyzeMethodReturnVoid()
	throws NoSuchMethodException {
		Method method = WordCounter.class.getMethod( "analyze", String[].class );

		if( void.class != method.getReturnType() ) {
			Assert.fail("The WordCounter class must have a method named 'analyze' that has"
					+ " a return type of void." );
		}
	}

	@Test
	public void testMethodCountGreaterThanSix() {
		// getDeclaredMethods counts methods of any access declared in WordCounter itself, none
		// inherited; six or more passes.
		Method[] methods = WordCounter.class.getDeclaredMethods();
		if( methods.length < 6 )
			Assert.fail("The WordCounter class must have at least 6 methods" );
	}

	@Test
	public void testCreateOutputFileMethodExists()
	throws NoSuchMethodException {
		// getDeclaredMethod, unlike getMethod, also finds a private or package-private
		// createOutputFiles.
		Method method = WordCounter.class.getDeclaredMethod( "createOutputFiles",
                String.class );
		if( method == null )
			Assert.fail("The WordCounter class must have a method named 'createOutputFiles'." );
	}

	@Test
	public void testForEmptyConstructor()
	throws NoSuchMethodException {
		Constructor constructor = WordCounter.class.getConstructor();
		if( constructor == null )
			Assert.fail("The WordCounter class must have a no-parameter constructor." );
	}

	@Test
	public void testDots() {
		PrintWriter writer = null;
		String inputPath = "output/testin";
		String outputPath1 = "output/report.txt";
		String outputPath2 = "output/words.txt";
		try {
			writer = new PrintWriter( new BufferedWriter( new FileWriter( inputPath ) ) );
			// The three lines hold 20, 20 and 15 words, 55 in all, with a token such as '20.'
			// counted as one word.
			writer.println( "1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20." );
			writer.println( "21 22 23 24 25 26 27 28 29 30 31 32 33 34 35 36 37 38 39 40.");
			writer.println( "This line is so interesting because it has 15 of the finest words in it." );
			writer.close();
			String[] arguments = new String[2];
			arguments[ 0 ] = inputPath;
			// With an interval of 8, 55 words give 55 / 8 = 6 dots, since a seventh dot would need
			// 56 words.
			arguments[ 1 ] = "8";

			wordCounter.analyze( arguments );

			String output = outContent.toString();

			// The output must begin with exactly six dots; anything after them is accepted as long
			// as the seventh character is not a dot.
			if( output.length() >= 6 && output.startsWith( "......" ) ) {
				if( (output.length() > 6) && (output.charAt( 6 ) == '.') ) {
					Assert.fail("Found more dots than expected. Expected 6 dots for an input of 55 words and an interval of 8.");
				}
			} else {
				Assert.fail("Found less dots than expected. Expected 6 dots for an input of 55 words and an interval of 8. Are you displaying other output before/while displaying the dots representing progress?");
			}

		} catch( Exception e ) {
			// Any exception, from writing the input file or from analyze, fails the test.
			Assert.fail( "testDots could not run: " + e );
		} finally {
			// Deletes the input, report and words files whatever the outcome, so later tests such
			// as testMainUsage do not find them.
			if( writer != null ) writer.close();
			File file1 = new File( inputPath );
			file1.delete();
			File file2 = new File( outputPath1 );
			file2.delete();
			File file3 = new File( outputPath2 );
			file3.delete();
		}
	}

	@Test
	public void testMainWholeRun() throws Exception {
		String inputPath = "output/mainin";
		String[] paths = { inputPath, "output/report.txt", "output/words.txt" };
		try {
			PrintWriter writer = new PrintWriter( new FileWriter( inputPath ) );
			writer.println( "The cat saw the dog." );
			writer.println( "The dog, the cat!" );
			writer.println( "A bird." );
			writer.close();

			// main takes the same two arguments as analyze: the input path and the dot interval.
			WordCounter.main( new String[] { inputPath, "4" } );

			// Eleven words at an interval of 4 give two dots.
			Assert.assertEquals( "..", outContent.toString() );
			List<String> report = Files.readAllLines( Paths.get( paths[ 1 ] ) );
			// The ninth report line must end with the total of 11 words, duplicates included.
			Assert.assertTrue( report.get( 8 ).endsWith( " 11" ) );
			// The words file must list each distinct word once in String natural order with
			// punctuation stripped: capitals sort before lowercase, and 'The' and 'the' stay
			// separate words.
			Assert.assertEquals( Arrays.asList( "A", "The", "bird", "cat", "dog", "saw", "the" ),
					Files.readAllLines( Paths.get( paths[ 2 ] ) ) );
		} finally {
			for( String path : paths ) new File( path ).delete();
		}
	}

	@Test
	public void testMainUsage() {
		WordCounter.main( new String[] { "output/mainin" } );
		// With only one argument main must print text starting 'Usage: ' and write no report; the
		// file check depends on the earlier tests having deleted output/report.txt.
		Assert.assertTrue( outContent.toString().startsWith( "Usage: " ) );
		Assert.assertFalse( new File( "output/report.txt" ).exists() );
	}
}
