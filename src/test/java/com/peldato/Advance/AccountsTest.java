/*
 * Robolectric tests for the account list screen add_acount, the setup form and the database
 * helper. They use the app's real SQLite database and shared preferences through Screens. Each
 * test seeds rows with addAccount and opens screens the way the app does, by following the intents
 * that were started. It then checks both the state of the screen and what AccountReader reads
 * back. The private helpers click buttons, simulate taps on rows and render rows through the
 * adapter to read their text and highlight.
 */
package com.peldato.Advance;

import static com.peldato.Advance.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ctdts.Advance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private static void click(add_acount list, int button) {
		list.findViewById(button).performClick();
	}

	/**
	 * performItemClick with a null view fires the list's item click listener as a tap on that row
	 * would. The position also serves as the id because the adapter uses positions as ids.
	 */
	private static void select(add_acount list, int position) {
		list.accountList.performItemClick(null, position, position);
	}

	/**
	 * getView with a null convertView inflates a fresh row, so its text reflects the current data
	 * and not a cached view.
	 */
	private static String row(add_acount list, int position) {
		return ((TextView) list.accountList.getAdapter().getView(position, null, list.accountList)).getText().toString();
	}

	/**
	 * The adapter gives every row a ColorDrawable background: the highlight color for the selected
	 * row and transparent, with alpha 0, for the others.
	 */
	private static boolean highlighted(add_acount list, int position) {
		View row = list.accountList.getAdapter().getView(position, null, list.accountList);
		return ((ColorDrawable) row.getBackground()).getAlpha() != 0;
	}

	/**
	 * buttons is the visibility expected for choose, delete and edit together, and hint is the one
	 * expected for the empty-list text; the tests always expect the hint to be the opposite of the
	 * buttons.
	 */
	private static void assertButtons(add_acount list, int buttons, int hint) {
		assertEquals(buttons, list.findViewById(R.id.add_acount_choice_bt).getVisibility());
		assertEquals(buttons, list.findViewById(R.id.add_acount_delete_bt).getVisibility());
		assertEquals(buttons, list.findViewById(R.id.add_acount_edit_bt).getVisibility());
		assertEquals(hint, list.findViewById(R.id.add_create_tv).getVisibility());
	}

	private static void type(setup form, String name, String phone, String password) {
		form.nameEdit.setText(name);
		form.phoneEdit.setText(phone);
		form.passwordEdit.setText(password);
	}

	@Test
	public void listShowsAccountsAndATapSelectsARow() {
		add_acount list = openList();
		assertEquals(0, list.accountList.getCount());
		assertButtons(list, View.INVISIBLE, View.VISIBLE);
		addAccount("Home", "5550100", "1234", "none", "none");
		addAccount("Shop", "5550101", "99", "none", "none");
		// A fresh list is opened so that it loads the two rows inserted above.
		list = openList();
		assertEquals(2, list.accountList.getCount());
		assertEquals("Home", row(list, 0));
		assertEquals("Shop", row(list, 1));
		assertButtons(list, View.VISIBLE, View.INVISIBLE);
		select(list, 1);
		assertEquals(1, list.selectedIndex);
		assertTrue(highlighted(list, 1));
		assertTrue(!highlighted(list, 0));
		// Back from the list starts MainActivity and finishes the list, and the add_account_bt
		// button on a new list starts MainActivity too.
		list.onBackPressed();
		assertStarted(list, MainActivity.class);
		assertTrue(list.isFinishing());
		list = openList();
		click(list, R.id.add_account_bt);
		assertStarted(list, MainActivity.class);
	}

	@Test
	public void chooseOpensTheMainScreenOnThatAccount() {
		addAccount("Home", "5550100", "1234", "none", "none");
		addAccount("Shop", "5550101", "99", "none", "none");
		add_acount list = openList();
		select(list, 1);
		click(list, R.id.add_acount_choice_bt);
		// chosen reads the "title" preferences, where the choose button stores the account the
		// main screen opens on.
		assertEquals("Shop", chosen());
		// follow builds MainActivity from the very intent the list started, so anything that
		// intent carries reaches the new screen.
		MainActivity main = follow(list, MainActivity.class);
		assertEquals("Shop", ((TextView) main.findViewById(R.id.wolfguard_main_head_tv)).getText().toString());
		assertEquals("5550101", main.phoneNumber);
	}

	@Test
	public void deleteRemovesTheAccountAndClearsItWhenOpen() {
		addAccount("Home", "5550100", "1234", "none", "none");
		addAccount("Shop", "5550101", "99", "none", "none");
		// Home is marked as the open account, so deleting Shop must leave that preference alone
		// while deleting Home must clear it to an empty string.
		choose("Home");
		add_acount list = openList();
		select(list, 1);
		click(list, R.id.add_acount_delete_bt);
		assertNull(account("Shop").getPhoneNumber());
		assertEquals("Home", chosen());
		assertEquals(1, list.accountList.getCount());
		// Delete resets the selection to -1, so the second delete below needs a fresh select
		// first.
		assertEquals(-1, list.selectedIndex);
		select(list, 0);
		click(list, R.id.add_acount_delete_bt);
		assertNull(account("Home").getPhoneNumber());
		assertEquals("", chosen());
		assertEquals(0, list.accountList.getCount());
		assertEquals(View.VISIBLE, list.emptyHint.getVisibility());
	}

	@Test
	public void newAccountIsSavedWithNoStateAndListed() {
		add_acount list = openList();
		click(list, R.id.add_acount_new_bt);
		// In create mode the form opens with empty fields.
		setup form = follow(list, setup.class);
		assertEquals("", form.nameEdit.getText().toString());
		assertEquals("", form.phoneEdit.getText().toString());
		type(form, "Home", "5550100", "1234");
		form.findViewById(R.id.setup_save_bt).performClick();
		AccountReader saved = account("Home");
		assertEquals("5550100", saved.getPhoneNumber());
		assertEquals("1234", saved.getPassword());
		assertEquals("none", saved.getArmFlag());
		assertEquals("none", saved.getSwitchFlag());
		// Saving leaves the form through back, which starts the list again.
		list = follow(form, add_acount.class);
		assertEquals("Home", row(list, 0));
	}

	@Test
	public void editSavesTheTypedValuesInPlace() {
		// Home starts with non-default flags so the test can check that editing keeps them.
		addAccount("Home", "5550100", "1234", "true", "false");
		addAccount("Shop", "5550101", "99", "none", "none");
		add_acount list = openList();
		select(list, 0);
		click(list, R.id.add_acount_edit_bt);
		setup form = follow(list, setup.class);
		assertEquals("Home", form.nameEdit.getText().toString());
		assertEquals("5550100", form.phoneEdit.getText().toString());
		assertEquals("1234", form.passwordEdit.getText().toString());
		type(form, "House", "5550199", "4321");
		form.findViewById(R.id.setup_save_bt).performClick();
		// The old name no longer matches any row, and the count of 2 below shows the row was
		// replaced in place and not added.
		assertNull(account("Home").getPhoneNumber());
		AccountReader saved = account("House");
		assertEquals("5550199", saved.getPhoneNumber());
		assertEquals("4321", saved.getPassword());
		assertEquals("true", saved.getArmFlag());
		assertEquals("5550101", account("Shop").getPhoneNumber());
		list = follow(form, add_acount.class);
		assertEquals("House", row(list, 0));
		assertEquals(2, list.accountList.getCount());
	}

	@Test
	public void formBackKeyAndTopButtonReturnToTheList() {
		add_acount list = openList();
		click(list, R.id.add_acount_new_bt);
		setup form = follow(list, setup.class);
		// The back key and the form's top button each start the list and finish the form.
		form.onBackPressed();
		assertStarted(form, add_acount.class);
		assertTrue(form.isFinishing());
		click(list, R.id.add_acount_new_bt);
		form = follow(list, setup.class);
		form.findViewById(R.id.setup_button_bt).performClick();
		assertStarted(form, add_acount.class);
		assertTrue(form.isFinishing());
	}

	@Test
	public void chooseDeleteAndEditNeedASelectedRow() {
		addAccount("Home", "5550100", "1234", "none", "none");
		add_acount list = openList();
		// No row is selected, so all three clicks must do nothing: no screen starts and Home keeps
		// its row.
		click(list, R.id.add_acount_choice_bt);
		click(list, R.id.add_acount_delete_bt);
		click(list, R.id.add_acount_edit_bt);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(1, list.accountList.getCount());
		assertEquals("5550100", account("Home").getPhoneNumber());
	}

	@Test
	public void upgradeRecreatesBothTables() {
		addAccount("Home", "5550100", "1234", "none", "none");
		WolfGuardDatabaseHelper helper = new WolfGuardDatabaseHelper(context());
		SQLiteDatabase db = helper.getWritableDatabase();
		// onUpgrade is called directly with versions 1 and 2. After it, the seeded account is gone
		// and ChoiceTable is expected to come back holding two rows.
		helper.onUpgrade(db, 1, 2);
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "WolfGuardTable"));
		assertEquals(2, DatabaseUtils.queryNumEntries(db, "ChoiceTable"));
		db.close();
	}
}
