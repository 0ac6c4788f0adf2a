/*
 * Exercises SDK data classes that persist to preferences or files or convert to and from JSON:
 * pager item lists, demographics, settings lists, screen settings, API responses, card actions,
 * number maps, config sync, card scores, a repeating timer and the critical stat list. Most tests
 * write through one instance and read back through a fresh one, so the checks see what was stored
 * rather than what is held in memory.
 */
package app.ads

import android.content.Context
import com.calldorado.configs.Configs
import com.calldorado.stats.AutoGenStats
import com.calldorado.ui.settings.data_models.Setting
import com.calldorado.util.UpgradeUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.ObjectInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkDataTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pagerItemsKeepTheirOrderOverSaveAndLoad() {
        val list = PagerItemList(ctx, "reminders")
        listOf("a", "b", "c").forEachIndexed { i, t -> list.add(PagerItem(t, 100L + i, i, i, true)) }
        // The list reads back newest first: items a, b and c, added with dates 100 to 102, come
        // back as c, b, a.
        assertEquals(listOf("c", "b", "a"), list.map { it.title })
        repeat(2) {
            val loaded = PagerItemList(ctx, "reminders")
            assertEquals(listOf("c", "b", "a"), loaded.map { it.title })
            assertEquals(listOf(102L, 101L, 100L), loaded.map { it.date })
        }
        // removeAt on a fresh instance is persisted, because yet another instance no longer holds
        // c.
        PagerItemList(ctx, "reminders").removeAt(0)
        assertEquals(listOf("b", "a"), PagerItemList(ctx, "reminders").map { it.title })
    }

    @Test
    fun demographicsRoundTripAndMergeCopiesEveryFieldSet() {
        val from = UserDemographics().apply { os = "android"; city = "Oslo"; employmentStatus = "employed" }
        val back = UserDemographics.fromJson(UserDemographics.toJson(from))
        assertEquals("Oslo", back.city)
        assertEquals("employed", back.employmentStatus)
        val to = UserDemographics().apply { os = "old"; city = "Bergen"; country = "NO" }
        // mergeFrom copies the fields that are set on from into to and leaves the rest, so os and
        // city are overwritten while country, unset on from, stays NO.
        UserDemographics.mergeFrom(from, to)
        assertEquals("android", to.os)
        assertEquals("Oslo", to.city)
        assertEquals("NO", to.country)
    }

    @Test
    fun settingsListSavesLoadsAndFinds() {
        val list = SettingsList()
        list.add(SettingItem(SettingType("Blocking"), Setting("blocking", true)))
        list.add(SettingItem(SettingType("wic"), Setting("wic", false)))
        // applyFlag4 sets flag 4, and the flag survives save and load; findByKey ignores case
        // while containsName does not.
        list.applyFlag4()
        SettingsList.save(ctx, list)
        val loaded = SettingsList.load(ctx)
        assertEquals(2, loaded.size)
        assertEquals(4, loaded.findByKey(SettingType("BLOCKING")).setting.flag)
        assertTrue(loaded.findByKey(SettingType("blocking")).setting.isEnabled)
        assertTrue(loaded.containsName("wic"))
        assertFalse(loaded.containsName("WIC"))
        assertNull(loaded.findByKey(SettingType("none")))
        loaded.resetFlags()
        assertEquals(0, loaded[1].setting.flag)
        assertTrue(SettingsList.load(RuntimeEnvironment.getApplication()).isNotEmpty())
    }

    @Test
    fun jsonModelsRoundTrip() {
        assertEquals("t", SettingType.fromJson(SettingType("t").toJsonObject()).type)
        // A JSON object without a type gives null rather than an empty SettingType.
        assertNull(SettingType.fromJson(JSONObject()))
        val screen = ScreenSetting().apply { setClientId("c1"); setCstId(7); setActive(false); setSetting(Setting("s", true)) }
        val sj = ScreenSetting.toJson(screen)
        assertEquals("c1", sj.getString("clid"))
        assertEquals(7, sj.getInt("cstid"))
        assertEquals("s", sj.getJSONObject("screen").getString("name"))
        val api = ApiResponse.fromJson(JSONObject("""{"ret":"ok","version":"2","data":"a=1;b=2"}"""))
        // data is split on ; and = into a flat list of keys and values: "a=;b" gives a with an
        // empty value and no entry for b, and an empty data string gives no pairs.
        assertEquals(listOf("a", "1", "b", "2"), api.pairs)
        assertEquals("a=1;b=2", ApiResponse.toJson(api).getString("data"))
        assertEquals(listOf("a", ""), ApiResponse.fromJson(JSONObject("""{"data":"a=;b"}""")).pairs)
        assertEquals(0, ApiResponse.fromJson(JSONObject("""{"data":""}""")).pairs.size)
        val action = CardListAction.fromJson(CardListAction.toJson(CardListAction("t", "car_block", "9")))
        // The action name car_block is expected to give id 650, and an unknown name gives 0.
        assertEquals(650, action.actionId)
        assertEquals("9", action.topicId)
        assertEquals(0, CardListAction("t", "nothing", "").actionId)
        val group = ActionGroup.fromJson(JSONObject("""{"actions":[{"type":"x","name":"mute"}]}"""))
        // The group name is the action name with a vp-wic- prefix.
        assertEquals("vp-wic-mute", group.name)
        assertEquals("mute", ActionGroup.toJson(group).getJSONArray("actions").getJSONObject(0).getString("name"))
    }

    @Test
    fun blockedNumberStaysInTheNumberMap() {
        NumberMapStore(ctx, null).numberMap = hashMapOf("+447700900123" to "blocked")
        assertEquals("blocked", NumberMapStore(ctx, null).numberMap["+447700900123"])
    }

    @Test
    fun configSyncRequestsOnlyWhenIdsDiffer() {
        val configs = Configs(ctx)
        // Each sync request raises a count in the UpgradeUtil preferences, so the count shows how
        // many requests were sent.
        val requests = { ctx.getSharedPreferences(UpgradeUtil.PREFS, 0).getInt("count", 0) }
        // Nothing is sent while the ids match; a changed SSTID sends one request, and after CSTID
        // is set to 3 a changed changelist sends another.
        ConfigSyncChecker().sendIfChanged(ctx, "t")
        assertEquals(0, requests())
        configs.settingsConfig.setSSTID(3)
        ConfigSyncChecker().sendIfChanged(ctx, "t")
        assertEquals(1, requests())
        configs.settingsConfig.setCSTID(3)
        com.calldorado.CalldoradoApplication.getInstance(ctx).configs.profileConfig.changelist = Configs.Changelist(5)
        ConfigSyncChecker().sendIfChanged(ctx, "t")
        assertEquals(2, requests())
        assertEquals("t", ctx.getSharedPreferences(UpgradeUtil.PREFS, 0).getString("lastTag", null))
    }

    @Test
    fun cardScoresAddInteractionOncePerSessionAndTimeReward() {
        val store = CardInteractionStore.getInstance(ctx)
        // Two interactions with card 1 add up to 2.0, 2.5 s on screen gives card 2 a score of 0.3,
        // and 60 s gives card 3 a score of 0.8.
        store.reportInteraction(1)
        store.reportInteraction(1)
        store.reportTimeOnScreen(2, 2500)
        store.reportTimeOnScreen(3, 60000)
        // save writes the score map as a serialised Java object to the file map in the app's data
        // directory, and the test reads that file back directly.
        store.save()
        @Suppress("UNCHECKED_CAST")
        val scores = ObjectInputStream(File(ctx.getDir("data", 0), "map").inputStream()).use { it.readObject() } as Map<Int, Double>
        assertEquals(2.0, scores[1]!!, 1e-9)
        assertEquals(0.3, scores[2]!!, 1e-9)
        assertEquals(0.8, scores[3]!!, 1e-9)
    }

    @Test
    fun timerCallsTheListenerUntilCancelled() {
        val ticks = CountDownLatch(2)
        TimerHandler.getInstance().setCompletedListener { ticks.countDown() }
        // A 20 ms timer that reaches the listener twice within 2 s shows that it repeats;
        // cancelTimer stops it so it cannot outlive the test.
        TimerHandler.getInstance().startTimer(20)
        assertTrue(ticks.await(2, TimeUnit.SECONDS))
        TimerHandler.getInstance().cancelTimer()
    }

    @Test
    fun criticalStatsAreDeclaredStats() {
        // Every public static field of AutoGenStats is read by reflection, and all 24 critical
        // stats must be among those values.
        val declared = AutoGenStats::class.java.fields.map { it.get(null) }.toSet()
        val critical = AutoGenStats.getCriticalStats()
        assertEquals(24, critical.size)
        assertTrue(declared.containsAll(critical))
    }
}
