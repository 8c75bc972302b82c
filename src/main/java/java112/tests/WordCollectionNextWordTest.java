/*
 * Checks a WordCollection through reflection and one shared instance: a public void
 * nextWord(String), a public no-argument constructor, no public setWords(Set), one non-final
 * field, Parser as its only directly declared interface, and a getWords() Set that is non-null and
 * empty on a new object. The instance is built once in initialSetUp and shared by every test,
 * which works because no test here adds words.
 */
package java112.tests;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;

import java112.analyzer.Parser;
import java112.analyzer.WordCollection;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the WordCollection class's implementation of the nextWord method.
 *
 *
 */

public class WordCollectionNextWordTest {
	private static WordCollection analyzer;

	@BeforeClass
	public static void initialSetUp() {
		// Created once for the whole class rather than before each test; wordsSetEmptyTest still
		// sees an empty Set since no test calls nextWord.
		analyzer = new WordCollection();
	}

	@AfterClass
	public static void tearDown() {
		analyzer = null;
	}

	@Test
	public void wordSetCreationTest() {
		Set testSet = analyzer.getWords();
		if( testSet == null ) {
			Assert.fail( "\t****** The WordCollection class must have a method named 'getWords' that returns a Set.\n" );
		}
	}

	@Test
	public void wordsSetEmptyTest() {
		Set testSet = analyzer.getWords();
		// A null Set throws NullPointerException here, so a null result is reported with a clear
		// message only by wordSetCreationTest.
		int size = testSet.size();
		if( size != 0 ) {
			Assert.fail( "\t****** The words Set must start with no elements.\n" );
		}
	}

	@Test
	public void classExists() {
		Assert.assertNotNull( analyzer );
	}

	@Test
	public void nextWordReturnVoidTest() throws NoSuchMethodException {
		Method method = WordCollection.class.getMethod( "nextWord", String.class );
		if( void.class != method.getReturnType() )
			Assert.fail("\t****** The 'nextWord()' method must have a return type of void.\n" );
	}

	@Test
	public void nextWordExistsTest() throws NoSuchMethodException {
		Method method = WordCollection.class.getMethod( "nextWord", String.class );
		if( method == null ) {
			Assert.fail("\t****** The WordCollection class must have a method named 'nextWord.\n'" );
		}
	}

	@Test
	public void constructorExistsTest() throws NoSuchMethodException {
		Constructor constructor = WordCollection.class.getConstructor();
		if( constructor == null ) {
			Assert.fail("\t****** The WordCollection class must have a zero-parameter constructor.\n" );
		}
	}

	@Test
	public void setMethodForWordsNotCreatedTest() {
		try {
			// Only a public setWords taking a Set is looked up; the test passes when getMethod
			// throws, so a setter with another parameter type or access level is not detected.
			WordCollection.class.getMethod("setWords", Set.class);
			Assert.fail("\t****** The WordCollection class must not have a 'setWords' method.\n" );
		} catch ( NoSuchMethodException e ) {}
	}

	@Test
	public void instanceVariablesCountTest() {
		// Counts every declared field not marked final, static or not; constants are excluded, so
		// exactly one other field must exist.
		Field[] fields = WordCollection.class.getDeclaredFields();
		int instanceVariableCount = 0;

		for( Field field : fields ) {
			int modifiers = field.getModifiers();
			if( !Modifier.isFinal( modifiers ) )
				instanceVariableCount++;
		}

		if( instanceVariableCount != 1 )
			Assert.fail( "\t****** The WordCollection class must have only one instance variable.\n" );
	}

	@Test
	public void implementParserInterfaceTest() {
		Class[] interfaces = WordCollection.class.getInterfaces();
		if( interfaces[0] != Parser.class )
			Assert.fail( "\t****** The WordCollection class must only implement the Parser interface.\n" );
	}

	@Test
	public void implementOneInterfaceOnlyTest() {
		Class[] interfaces = WordCollection.class.getInterfaces();
		int size = interfaces.length;
		if( size != 1 )
			Assert.fail( "\t****** The WordCollection class must implement only one interface.\n" );
	}
}
