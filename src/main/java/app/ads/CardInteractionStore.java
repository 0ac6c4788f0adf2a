/*
 * Keeps a score per card id that rises when the user interacts with a card and moves up or down
 * with how long the card stayed on screen. save serializes the scores to the file "map" in the
 * app's private "data" directory. They are read back when getInstance first builds the single
 * instance, after which every score is decayed once.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class CardInteractionStore {

    private static CardInteractionStore instance = null;
    private static ReentrantLock lock = new ReentrantLock();
    private Map<Integer, Double> scores = new HashMap<>();
    /**
     * Ids already rewarded this session, so a repeat interaction on the same card adds nothing;
     * this list is never written to disk.
     */
    private ArrayList<Integer> interactedIds = new ArrayList<>();
    private Context context;


    private CardInteractionStore(Context context) {
        this.context = context;
        load();
        decayScores();
    }

    private void load() {
        File dataDir = context.getDir("data", Context.MODE_PRIVATE);

        File file = new File(dataDir, "map");
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream input = new ObjectInputStream(fileIn)) {
            // If the file is absent or unreadable, the exception is printed and scores stays the
            // empty map from its initializer.
            scores = (Map<Integer, Double>) input.readObject();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static CardInteractionStore getInstance(Context con) {
        // The lock makes the null check and the construction one step, so concurrent first calls
        // build a single instance; later calls ignore their Context.
        lock.lock();
        if (instance == null) {
            instance = new CardInteractionStore(con);
        }
        lock.unlock();
        return instance;
    }

    public void save() {
        File dataDir = context.getDir("data", Context.MODE_PRIVATE);

        File file = new File(dataDir, "map");
        try (FileOutputStream fileOut = new FileOutputStream(file);
             ObjectOutputStream output = new ObjectOutputStream(fileOut)) {
            output.writeObject(scores);
            output.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // Empties only the session list, so the same cards can be rewarded again; the scores are
        // kept and written out.
        interactedIds.clear();

        save();
    }

    public void reportInteraction(int cardId) {

        if (interactedIds.contains(cardId)) {
            Logger.log("CardsAI", "reportInteraction: Already intercated in current session.");
            return;
        }

        interactedIds.add(cardId);

        Logger.log("CardsAI", "reportInteraction: Interaction recorded " + cardId);
        // Only the first interaction per id in a session counts, adding 2: a new card starts at
        // 2.0, and one at 1.5 reaches 3.5.
        if (!scores.containsKey(cardId)) {
            scores.put(cardId, 2.0);
        } else {
            double score = scores.get(cardId);
            score += 2;
            scores.put(cardId, score);
        }
    }

    public void reportTimeOnScreen(int cardId, long timeMs) {
        double badTime = -0.2;
        double threshold = 5000;
        
        // The reward rises linearly from -0.2 at 0 ms to 0.8 at 5000 ms and stays at 0.8 beyond
        // that; 2500 ms gives 0.5 * 1.0 - 0.2 = 0.3.
        double reward = (Math.min(threshold, timeMs) / threshold) * (0.8 + Math.abs(badTime)) + badTime;
        Logger.log("CardsAI", "reportTimeOnScreen: " + cardId + " get a reward of " + reward);
        double rewardSum;
        if (scores.containsKey(cardId)) {
            rewardSum = scores.get(cardId);
        } else {
            rewardSum = 0;
            Logger.log("CardsAI", "report card shown " + cardId);
        }
        rewardSum += reward;
        scores.put(cardId, rewardSum);
    }

    public void decayScores() {
        double decay = 1.3;
        for (Map.Entry<Integer, Double> entry : scores.entrySet()) {
            // Each call divides every score by 1.3, so 2.0 becomes about 1.54; scores shrink
            // toward zero without changing sign.
            entry.setValue(entry.getValue() / decay);
        }
    }
}
