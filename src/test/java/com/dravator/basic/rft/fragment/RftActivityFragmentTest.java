package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.news.detail.VoteDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The TV live page's activities (Radio & TV from the home): the vote and the survey open by their ids and load their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the activities dialog, a third of the screen high, shows both activities
public class RftActivityFragmentTest {

    @Test
    public void theActivitiesOpenTheVoteAndTheSurvey() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Radio & TV");
        Tap.until(() -> Tap.onScreen("City TV 1"));
        Tap.text("City TV 1");
        AppStart.next();

        Tap.text("Activities");
        Tap.until(() -> Tap.onScreen("Vote: the best park of the city"));
        Tap.text("Vote: the best park of the city");
        VoteDetailActivity vote = (VoteDetailActivity) AppStart.next();
        TestServer.waitFor(() -> vote.getVoteFragment() != null && vote.getVoteFragment().voteDetail != null);
        assertEquals(vote.getVoteFragment().voteDetail.getUrl(), AppStart.loadedUrl(vote));

        AppStart.click("left_btn");
        AppStart.destroyFinished();
        Tap.text("Activities");
        Tap.until(() -> Tap.onScreen("Survey: how do you go to work?"));
        Tap.text("Survey: how do you go to work?");
        VoteDetailActivity survey = (VoteDetailActivity) AppStart.next();
        TestServer.waitFor(() -> survey.getSurveyFragment() != null && survey.getSurveyFragment().surveyResult != null);
        assertEquals(survey.getSurveyFragment().surveyResult.getUrl(), AppStart.loadedUrl(survey));
    }
}
