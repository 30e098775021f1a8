/*
 * Drives the market from GamePage's market button and checks the gold shop, the treasure box and
 * the cash shop against the "PREFS_PRIVATE" preferences, GamePage's static gold fields and
 * GameServer. Each test seeds preferences through openMarket and clicks list rows. started and
 * open then act as the phone: a click only records the intent of the next screen, and open builds
 * that screen from it. Cash purchases bind to BillingServiceStandIn, and buy hands the purchase
 * screen's result back to MarKetBuyCash. The after hook clears the paid flag so a payment never
 * carries into the next test.
 */
package com.talrador.hema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.android.vending.billing.BillingServiceStandIn;
import com.android.vending.billing.PurchaseStandInActivity;
import com.talrador.hemagrow.R;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.GameServer;

/** The market (J11 to J13) from GamePage's market button: gold shop, treasure box, cash shop and its limits. */
public class MarketTest extends GameTest {

	/**
	 * Set by openMarket; every later click and list lookup in a test acts on this screen.
	 */
	MarketPage market;
	/**
	 * The intent last taken by started; open builds the screen from it, so the screen gets the
	 * extras the click put in.
	 */
	Intent opened;

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Opens GamePage with the given prefs (key, value, ...) and clicks its market button. */
	void openMarket(String... keyValues) {
		// The id is always alice. The varargs are read in pairs, so openMarket("gold", "150")
		// stores gold as "150"; an odd count throws at the last key.
		SharedPreferences.Editor editor = prefs().edit().putString("id", "alice");
		for (int i = 0; i < keyValues.length; i += 2) editor.putString(keyValues[i], keyValues[i + 1]);
		editor.commit();
		// The preferences are committed before GamePage is built, so it and the market see them
		// when they start.
		GamePage game = Robolectric.buildActivity(GamePage.class).setup().get();
		game.findViewById(R.id.btn_market).performClick();
		market = open(MarketPage.class);
	}

	void clickRow(int listId, int row) {
		ListView list = (ListView) market.findViewById(listId);
		// performItemClick needs a row view; getView builds a fresh one, so the row need not be
		// laid out on screen.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	/** Class name of the screen the last click started, or null; the host does not start it. */
	String started() {
		// getNextStartedActivity consumes the intent, so a second call gives the next started
		// screen or null.
		opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return opened == null ? null : opened.getComponent().getClassName();
	}

	/** Starts the screen the last click asked for, as the phone would. */
	<T extends Activity> T open(Class<T> screen) {
		// Fails unless the last click started exactly this screen.
		assertEquals(screen.getName(), started());
		return Robolectric.buildActivity(screen, opened).setup().get();
	}

	@After
	public void storeUnpaid() {
		// BillingServiceStandIn's paid flag is static, so it is cleared after each test.
		BillingServiceStandIn.setPaid(false);
	}

	@Test
	public void goldShopBuysWithEnoughGoldElseSaysNotEnough() throws Exception {
		// With 150 gold the first row is bought once and gold drops to 50, so the row costs 100;
		// the second try is refused.
		openMarket("gold", "150");
		clickRow(R.id.listview1, 0);
		// Peeked, not consumed, so open still finds it; kept to give the market its result
		// afterwards.
		Intent buyPage = shadowOf(market).peekNextStartedActivityForResult().intent;
		MarKetBuyGold buy = open(MarKetBuyGold.class);
		buy.findViewById(R.id.btn_buy_gold).performClick();
		assertEquals(BuyComplete.class.getName(), started());
		assertEquals("1", prefs().getString("item1", null));
		assertEquals("50", GamePage.goldText.getText().toString());
		buy.finish();
		// Handing the market the buy screen's result is followed by a wait until row 0's label
		// shows the stored item1 count of 1.
		shadowOf(market).receiveResult(buyPage, Activity.RESULT_CANCELED, null);
		ListView list = (ListView) market.findViewById(R.id.listview1);
		waitFor(() -> "1".equals(((MarketItem) list.getAdapter().getItem(0)).label));

		clickRow(R.id.listview1, 0);
		open(MarKetBuyGold.class).findViewById(R.id.btn_buy_gold).performClick();
		// The second purchase is refused: item1 stays at 1 and gold stays at 50.
		assertEquals(NotEnoughGold.class.getName(), started());
		assertEquals("1", prefs().getString("item1", null));
		assertEquals(50, GamePage.gold);
	}

	/** The prize is random: whichever it is, the box shows it and it is granted (gold, or a stored item or grade). */
	@Test
	public void treasureBoxPlaysThenGrantsItsPrize() throws Exception {
		openMarket("gold", "500");
		// Row 10 takes all 500 gold, as the gold of 0 below shows.
		clickRow(R.id.listview1, 10);
		open(MarKetBuyGold.class).findViewById(R.id.btn_buy_gold).performClick();
		assertEquals(0, GamePage.gold);
		// A snapshot of every preference, so a prize that is not gold shows up as any change to
		// them.
		Map<String, ?> before = new HashMap<>(prefs().getAll());
		TreasureBuy box = open(TreasureBuy.class);
		// Once step passes 3, the text must end with treasure4; the box is still playing until
		// active turns false.
		waitFor(() -> box.step > 3);
		assertTrue(box.resultText.getText().toString().endsWith(string(R.string.treasure4)));
		waitFor(() -> !box.active);
		String prize = box.result;
		assertEquals(string(R.string.trea_result1) + " " + prize + string(R.string.trea_result2),
				box.resultText.getText().toString());
		// \D strips every non-digit, so a prize such as 300 gold gives 300, which equals the whole
		// gold because it was 0.
		if (prize.toLowerCase(Locale.ROOT).endsWith("gold")) {
			assertEquals(Integer.parseInt(prize.replaceAll("\\D", "")), GamePage.gold);
		} else {
			assertNotEquals(before, prefs().getAll());
		}
		assertEquals(View.VISIBLE, box.ok.getVisibility());
		box.ok.performClick();
		assertTrue(box.isFinishing());
	}

	@Test
	public void cashShopGrantsOnlyPaidOrdersTheServerConfirms() throws Exception {
		// The billing bind intent resolves to BillingServiceStandIn's binder, so MarKetBuyCash
		// connects to it.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", BillingServiceStandIn.class.getName()),
				Robolectric.setupService(BillingServiceStandIn.class).onBind(bind));
		openMarket("gold", "100");
		// Page2Btn switches to the cash list before row 4 of listview2 is clicked.
		market.findViewById(R.id.Page2Btn).performClick();
		clickRow(R.id.listview2, 4);
		MarKetBuyCash cash = open(MarKetBuyCash.class);
		// The buy button gets its listener only after the billing service has answered; by then
		// the price line ends with the product's price.
		waitFor(() -> cash.buyButton.hasOnClickListeners());
		assertTrue(((TextView) cash.findViewById(R.id.resultview)).getText().toString().endsWith("$0.99"));
		// Unpaid: no gold is granted and purchaseResult stays null.
		buy(cash, true);
		assertEquals(100, GamePage.gold);
		assertNull(cash.purchaseResult);

		BillingServiceStandIn.setPaid(true);
		// Paid but unknown to the server: purchaseResult is "false", a failure toast is shown and
		// gold stays at 100.
		buy(cash, false);
		assertEquals("false", cash.purchaseResult);
		assertEquals(100, GamePage.gold);
		assertEquals(string(R.string.itemcfail), ShadowToast.getTextOfLatestToast());
		// Paid and known: purchaseResult is "true" and gold shows 100 + 500 = 600.
		buy(cash, true);
		assertEquals("true", cash.purchaseResult);
		assertEquals("600", GamePage.goldText.getText().toString());
	}

	/** Clicks Buy; the host hands the store's purchase screen's result back to the game, as a phone does. */
	static void buy(MarKetBuyCash cash, boolean serverKnowsOrder) {
		cash.findViewById(R.id.btn_buy).performClick();
		Activity store = Robolectric.buildActivity(PurchaseStandInActivity.class,
				shadowOf(cash).getNextStartedActivity()).setup().get();
		// Resetting GameServer after the store screen has run clears what the server holds, so the
		// game's later check of the order does not find it.
		if (!serverKnowsOrder) GameServer.reset();
		// The request code comes from the intent-sender request the click made, so the game's
		// onActivityResult receives the code it asked for.
		shadowOf(cash).callOnActivityResult(shadowOf(cash).getLastIntentSenderRequest().requestCode,
				shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
	}

	@Test
	public void cashShopCapsFoodUpgradesAtThreeAndRefusesAnActiveUnbeatable() {
		// The food upgrade itemC1 is at its cap of 3, and the unbeatable itemC4 was started 10
		// minutes ago.
		openMarket("itemC1", "3", "itemC4", "1", "itemC4time", "" + (System.currentTimeMillis() - 10 * 60000));
		clickRow(R.id.listview2, 0);
		assertEquals(string(R.string.itemMax), ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) market.findViewById(R.id.listview2);
		// An active unbeatable shows its time left: 60 minutes minus 10 gives 50m.
		assertEquals("50m", ((CashItem) list.getAdapter().getItem(3)).label);
		clickRow(R.id.listview2, 3);
		assertEquals(string(R.string.nobeatremain), ShadowToast.getTextOfLatestToast());
		// Neither refused row starts a screen.
		assertNull(started());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanCashShopHasNoCap() {
		// With Korean qualifiers and gamemode 1, the same itemC1 of 3 still opens the buy screen.
		openMarket("gamemode", "1", "itemC1", "3");
		clickRow(R.id.listview2, 0);
		assertEquals(MarKetBuyCash.class.getName(), started());
	}

	@Test
	public void unbeatableEndsAfterSixtyMinutes() {
		// 61 minutes is past the 60-minute span, so opening the market sets itemC4 back to "0" and
		// its row can be bought again.
		openMarket("itemC4", "1", "itemC4time", "" + (System.currentTimeMillis() - 61 * 60000));
		assertEquals("0", prefs().getString("itemC4", null));
		clickRow(R.id.listview2, 3);
		assertEquals(MarKetBuyCash.class.getName(), started());
	}
}
