/*
 * Checks a Report's word counting and, through reflection, the shape of its class: a void
 * nextWord(String), a public no-argument constructor, no public setNumberWords(int), exactly two
 * non-final fields and Parser as its sole interface. The shared field is replaced by initialSetUp
 * before every test and cleared once by the class-wide teardown.
 */
package java112.tests;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import java112.analyzer.Parser;
import java112.analyzer.Report;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the Report class's implementation of the nextWord method.
 *
 *
 */

public class ReportNextWordTest {
	/**
	 * A new Report is made before each test, so the word added by nextWordAddWordTest is not
	 * counted in any other test.
	 */
	private static Report report;

	@Before
	public void initialSetUp() {
		report = new Report();
	}

	@AfterClass
	public static void tearDown() {
		report = null;
	}

	@Test
	public void classExists() {
		Assert.assertNotNull( report );
	}

	@Test
	public void nextWordReturnVoidTest() throws NoSuchMethodException {
		// getMethod finds only public methods, inherited ones included, and throws
		// NoSuchMethodException when none matches; the test declares that exception, so a missing
		// method errors the test.
		Method method = Report.class.getMethod("nextWord", String.class );
		if( void.class != method.getReturnType() ) {
			Assert.fail( "\t****** The 'nextWord()' method must have a void return.\n" );
		}
	}
	@Test
	public void nextWordExistsTest() throws NoSuchMethodException {
		Method method = Report.class.getMethod("nextWord", String.class );
		if( method == null ) {
			Assert.fail( "\t****** The Report class must have a method named 'nextWord' with one parameter.\n" );
		}
	}

	@Test
	public void nextWordInitialCount() {
		int initialCount = report.getNumberWords();
		if( initialCount != 0 ) {
			Assert.fail( "\t****** The Report class's getNumberWords variable must be initialized to zero.\n" );
		}
	}

	@Test
	public void nextWordAddWordTest() {
		// One call must raise the count from zero to exactly one, which depends on the Report
		// created in initialSetUp for this test alone.
		report.nextWord( "test" );
		if( report.getNumberWords() != 1 ) {
			Assert.fail( "\t****** The Report class is not counting words properly.\n" );
		}
	}

	@Test
	public void instanceVariablesCountTest() {
		// getDeclaredFields lists fields of every access level but none inherited; every field not
		// marked final counts, static ones too, so only constants are left out of the two.
		Field[] fields = Report.class.getDeclaredFields();
		int instanceVariableCount = 0;

		for( Field field : fields ) {
			int modifiers = field.getModifiers();
			if( !Modifier.isFinal( modifiers ) ) instanceVariableCount++;
		}

		if( instanceVariableCount != 2 ) Assert.fail( "\t****** The Report class must have two instance variable.\n" );
	}

	@Test
	public void setMethodForNumberWordsNotCreatedTest() {
		try {
			// The test passes only through the NoSuchMethodException; a public setNumberWords(int)
			// makes getMethod succeed and reach the fail call.
			Report.class.getMethod("setNumberWords", int.class);
			Assert.fail( "\t****** The Report class can't have a setNumberWords() method.\n" );
		} catch ( NoSuchMethodException e ) {}
	}

	@Test
	public void implementParserInterfaceTest() {
		// getInterfaces lists only the interfaces Report declares directly, in declaration order,
		// and only the first is compared here; the count is checked in
		// implementOneInterfaceOnlyTest.
		Class[] interfaces = Report.class.getInterfaces();
		if( interfaces[0] != Parser.class )
			Assert.fail( "\t****** Report must implement the Parser interface.\n" );
	}

	@Test
	public void implementOneInterfaceOnlyTest() {
		Class[] interfaces = Report.class.getInterfaces();
		int size = interfaces.length;
		if( size != 1 )
			Assert.fail( "\t****** The Report class must implement only one interface.\n" );
		Assert.assertEquals( 1, size );
	}

	@Test
	public void constructorExistsTest() throws NoSuchMethodException {
		Constructor constructor = Report.class.getConstructor();
		Assert.assertNotNull( constructor );
	}
}
