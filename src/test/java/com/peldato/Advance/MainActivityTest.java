/*
 * Robolectric tests for MainActivity, the control screen for the chosen account. They seed
 * accounts and the chosen name through Screens and tap the five MyImageView controls with
 * simulated touches. They check the arm and relay flags, the drawable each image shows in each
 * locale, the confirmation dialog, and the SMS that the shadow SmsManager records. Other tests
 * cover the toasts for the sent and delivered broadcasts, the host button that saves the flags and
 * opens the list, and the two-step exit on back.
 */
package com.peldato.Advance;

import static com.peldato.Advance.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctdts.Advance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Robolectric's shadow of the default SmsManager records the last text message instead of
	 * sending it.
	 */
	private static ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/**
	 * Looks up the drawable by name in the app package and compares it with the resource id that
	 * the image's drawable was created from. The name doubles as the failure message.
	 */
	private static void assertShows(ImageView image, String drawable) {
		int id = context().getResources().getIdentifier(drawable, "drawable", "com.ctdts.Advance");
		assertEquals(drawable, id, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private static void assertToast(int text) {
		assertEquals(context().getString(text), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Idling after the click lets any work the button posted on the main thread run before the
	 * assertions.
	 */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends the back key as a down and an up event through dispatchKeyEvent, the way a hardware
	 * key arrives.
	 */
	private static void back(MainActivity main) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void withNoAccountEveryImageOnlyWarns() {
		MainActivity main = openMain();
		assertEquals(context().getString(R.string.wolfguard_head),
				((TextView) main.findViewById(R.id.wolfguard_main_head_tv)).getText().toString());
		// With no account chosen, the screen stays in alarmMode: each tap raises the alarmmode
		// toast, and no dialog or flag change ever follows.
		assertTrue(main.alarmMode);
		for (ImageView image : new ImageView[]{main.leftTopImage, main.leftBottomImage, main.rightImage,
				main.switchCloseImage, main.switchOpenImage}) {
			// The toast record is cleared before each tap, so every image has to raise its own
			// toast.
			ShadowToast.reset();
			tap(image);
			assertToast(R.string.alarmmode);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(main.armFlag);
	}

	@Test
	public void chosenAccountShowsItsNameAndStoredState() {
		// The three accounts cover the flag combinations: Home is disarmed with the relay on, Shop
		// is armed with the relay off, and Lab has "none" for both.
		addAccount("Home", "5550100", "1234", "false", "true");
		addAccount("Shop", "5550101", "99", "true", "false");
		addAccount("Lab", "5550102", "7", "none", "none");
		choose("Home");
		MainActivity main = openMain();
		assertEquals("Home", ((TextView) main.findViewById(R.id.wolfguard_main_head_tv)).getText().toString());
		assertEquals("5550100", main.phoneNumber);
		assertEquals("1234", main.password);
		// A "false" arm flag shows the bottom (disarm) image pressed, "true" shows the top (arm)
		// image pressed and "none" leaves both normal. A "true" switch flag shows the close image
		// pressed.
		assertShows(main.leftBottomImage, "left_bottom_press_en");
		assertShows(main.leftTopImage, "left_top_normal_en");
		assertShows(main.switchCloseImage, "swtich_close_press_en");
		choose("Shop");
		main = openMain();
		assertShows(main.leftTopImage, "left_top_press_en");
		assertShows(main.leftBottomImage, "left_bottom_normal_en");
		assertShows(main.switchCloseImage, "swtich_close_normal_en");
		choose("Lab");
		main = openMain();
		assertShows(main.leftTopImage, "left_top_normal_en");
		assertShows(main.leftBottomImage, "left_bottom_normal_en");
		assertShows(main.switchCloseImage, "swtich_close_normal_en");
	}

	/** Taps arm, disarm, relay on and relay off, checking flags and images after each. */
	private static MainActivity tapFlagImages(String suffix) {
		// suffix is the locale part of the drawable names: "_en" by default, "_es" for Spanish and
		// empty for Chinese.
		addAccount("Home", "5550100", "1234", "none", "none");
		choose("Home");
		MainActivity main = openMain();
		tap(main.leftTopImage);
		assertEquals("true", main.armFlag);
		assertShows(main.leftTopImage, "left_top_press" + suffix);
		assertShows(main.leftBottomImage, "left_bottom_normal" + suffix);
		// Arm and disarm exclude each other: tapping one shows it pressed and the other normal.
		tap(main.leftBottomImage);
		assertEquals("false", main.armFlag);
		assertShows(main.leftBottomImage, "left_bottom_press" + suffix);
		assertShows(main.leftTopImage, "left_top_normal" + suffix);
		tap(main.switchCloseImage);
		assertEquals("true", main.switchFlag);
		assertShows(main.switchCloseImage, "swtich_close_press" + suffix);
		// The relay-off tap puts the close image back to normal; the open image's own drawable is
		// not checked.
		tap(main.switchOpenImage);
		assertEquals("false", main.switchFlag);
		assertShows(main.switchCloseImage, "swtich_close_normal" + suffix);
		return main;
	}

	@Test
	public void eachImageAsksThenTextsPasswordAndItsDigit() {
		MainActivity main = tapFlagImages("_en");
		ImageView[] images = {main.leftTopImage, main.leftBottomImage, main.rightImage,
				main.switchCloseImage, main.switchOpenImage};
		// Each image stands for a digit appended to the account's password: arm 1, disarm 2, right
		// image 3, relay on 5, relay off 6. The message goes to the account's phone, so "1234" +
		// "3" for the right image.
		String[] digits = {"1", "2", "3", "5", "6"};
		for (int i = 0; i < images.length; i++) {
			tap(images[i]);
			// A tap only opens a confirmation dialog, and the SMS is checked after the dialog's
			// positive button has been pressed.
			press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
			assertEquals("5550100", sms().getLastSentTextMessageParams().getDestinationAddress());
			assertEquals("1234" + digits[i], sms().getLastSentTextMessageParams().getText());
		}
	}

	/**
	 * The zh qualifier switches resources to Chinese, whose drawable names carry no locale suffix.
	 */
	@Config(qualifiers = "zh")
	@Test
	public void chineseHasItsOwnImages() {
		tapFlagImages("");
	}

	@Config(qualifiers = "es")
	@Test
	public void spanishHasItsOwnImages() {
		tapFlagImages("_es");
	}

	@Test
	public void cancelOutsideReleaseOrNoPhoneSendNothing() {
		// Mute has an empty phone number, to show that confirming sends no SMS without a
		// destination.
		addAccount("Home", "5550100", "1234", "none", "none");
		addAccount("Mute", "", "1234", "none", "none");
		choose("Home");
		MainActivity main = openMain();
		// Clears earlier sends so that the final null check sees only what this test does.
		sms().clearLastSentTextMessageParams();
		tap(main.rightImage);
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		// The cancelled command must send nothing; the final null check covers this press as well.
		press(asked, AlertDialog.BUTTON_NEGATIVE);
		// The release at (-5, -5) lies outside the image, so the test expects no new dialog
		// (assertSame on the cancelled one) even though armFlag still changes to "true".
		touch(main.leftTopImage, -5, -5);
		assertEquals("true", main.armFlag);
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		choose("Mute");
		main = openMain();
		tap(main.rightImage);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertNull(sms().getLastSentTextMessageParams());
	}

	@Test
	public void sentAndDeliveredBroadcastsShowTheirToasts() {
		MainActivity main = openMain();
		// sendOrderedBroadcast carries the given result code to the receiver: RESULT_OK gives the
		// success toast and an error code gives the failure toast.
		main.sendOrderedBroadcast(new Intent(main.sentAction), null, null, null, Activity.RESULT_OK, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertToast(R.string.sendsus);
		main.sendOrderedBroadcast(new Intent(main.sentAction), null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertToast(R.string.sendfail);
		// The delivered action is sent with no result code and shows the sendops toast.
		main.sendBroadcast(new Intent(main.deliveredAction));
		shadowOf(Looper.getMainLooper()).idle();
		assertToast(R.string.sendops);
	}

	@Test
	public void hostButtonSavesFlagsAndOpensTheList() {
		addAccount("Home", "5550100", "1234", "none", "none");
		choose("Home");
		MainActivity main = openMain();
		// Arm and relay on are tapped so that both stored flags change from "none" to "true" when
		// they are saved.
		tap(main.leftTopImage);
		tap(main.switchCloseImage);
		main.findViewById(R.id.wolfguard_host_bt).performClick();
		assertEquals("true", account("Home").getArmFlag());
		assertEquals("true", account("Home").getSwitchFlag());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(add_acount.class.getName(), next.getComponent().getClassName());
		// The list is started with the chosen account's name in the "name" extra.
		assertEquals("Home", next.getStringExtra("name"));
		assertTrue(main.isFinishing());
	}

	@SuppressWarnings("removal")
	@Test
	public void backWarnsForTwoSecondsThenASecondBackSavesFlagsAndExits() throws InterruptedException {
		// exitPending is static, so it is reset in case an earlier test in the same JVM left it
		// set.
		MainActivity.exitPending = false;
		addAccount("Home", "5550100", "1234", "none", "none");
		choose("Home");
		MainActivity main = openMain();
		tap(main.leftBottomImage);
		// The first back only warns with a toast and sets exitPending, which clears itself about
		// two seconds later.
		back(main);
		assertToast(R.string.main_back);
		assertFalse(main.isFinishing());
		long pressed = System.nanoTime();
		// Polls every 20 ms for at most 5 seconds, so a flag that never clears fails the next
		// assertion instead of hanging the test.
		for (int i = 0; i < 250 && MainActivity.exitPending; i++) {
			Thread.sleep(20);
		}
		assertFalse(MainActivity.exitPending);
		// The flag must not clear early: at least 1900 ms must pass, which leaves some timer slack
		// below the two seconds.
		assertTrue((System.nanoTime() - pressed) / 1000000 >= 1900);
		ShadowToast.reset();
		// Because the window has lapsed, this back counts as a first press again and only warns.
		back(main);
		assertToast(R.string.main_back);
		// System.exit is refused here so that the test JVM lives on.
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so that the only thing blocked is the System.exit
		// call.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// This back falls inside the new window, so it saves the flags and calls
			// System.exit(0), which the manager turns into a SecurityException.
			back(main);
			throw new AssertionError("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The disarm tapped at the start was stored before the exit call, and the activity was
		// finishing.
		assertEquals("false", account("Home").getArmFlag());
		assertTrue(main.isFinishing());
	}
}
