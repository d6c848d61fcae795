/*
 * Loads seven particle effect files into static fields. initParticles then builds one h per effect
 * from the loaded file and its folder path. Each h goes into templateMap, and a new i wrapping it
 * with 0 and 100 goes into poolMap under the same key, so after a call both maps share the same
 * seven keys.
 */
package app.cards;

import c.a.a.d.b_2;
import c.a.a.e.a.h;
import c.a.a.e.a.i;
import c.a.a.f_2;

import java.util.HashMap;

/**
 * 通过*.p文件定义的粒子，这里是所有在游戏中使用到的粒子.
 * templateMap保存加载好的粒子模板, poolMap保存对应的粒子池.
 */
public class ParticlePresets {

	   public static HashMap<String, i> poolMap;
	    public static HashMap<String, h> templateMap;
	    /**
	     * These fields load when the class is first used, which is before initParticles can run.
	     * Each path names a .p file inside the folder that is later passed alongside it.
	     */
	    public static final b_2 winParticles = f_2
	            .e.a("particles/win/win.p");
	    public static final b_2 testParticles = f_2
	            .e.a("particles/test/test.p");
	    public static final b_2 newRoundParticles = f_2
	            .e.a("particles/newRound/new_round.p");
	    public static final b_2 uParticles = f_2
	            .e.a("particles/u/u.p");

	    public static final b_2 fireworkParticles = f_2
	            .e.a("particles/firework/firework.p");

	    public static final b_2 startButtonParticles = f_2
	            .e.a("particles/ui_button_start_game/ui_star_start_game.p");

	    public static final b_2 rankingButtonParticles = f_2
	            .e.a("particles/ui_button_ranking/ui_star_ranking.p");

	    public static void initParticles() {
	        // Both maps are replaced on every call, so calling again rebuilds all templates and
	        // pools from the already loaded files.
	        ParticlePresets.poolMap = new HashMap<>();
	        ParticlePresets.templateMap = new HashMap<>();
	        h win = new h();
	        win.a(winParticles, f_2.e
	                .a("particles/win"));
	        ParticlePresets.templateMap.put("win", win);
	        // Every pool is built the same way, as new i(template, 0, 100), with only the template
	        // differing.
	        ParticlePresets.poolMap.put("win", new i(win, 0, 100));
	        h test = new h();
	        test.a(testParticles, f_2.e
	                .a("particles/test"));
	        ParticlePresets.templateMap.put("test", test);
	        ParticlePresets.poolMap.put("test", new i(test, 0, 100));
	        h newRound = new h();
	        newRound.a(newRoundParticles, f_2.e
	                .a("particles/newRound"));
	        // Keys do not always follow file names: new_round.p is stored under "new_round", u.p
	        // under "u_bai" and firework.p under "fire_work". Lookups must use these keys.
	        ParticlePresets.templateMap.put("new_round", newRound);
	        ParticlePresets.poolMap.put("new_round",
	                new i(newRound, 0, 100));
	        h u = new h();
	        u.a(uParticles, f_2.e
	                .a("particles/u"));
	        ParticlePresets.templateMap.put("u_bai", u);
	        ParticlePresets.poolMap.put("u_bai", new i(
	                u, 0, 100));

	        h fireWork = new h();
	        fireWork.a(fireworkParticles, f_2.e
	                .a("particles/firework"));
	        ParticlePresets.templateMap.put("fire_work", fireWork);
	        ParticlePresets.poolMap.put("fire_work", new i(
	                fireWork, 0, 100));
	        //UI动画
	        h startButton = new h();
	        startButton.a(startButtonParticles, f_2.e
	                .a("particles/ui_button_start_game"));
	        ParticlePresets.templateMap.put("ui_button_start_game", startButton);
	        ParticlePresets.poolMap.put("ui_button_start_game", new i(
	                startButton, 0, 100));
	        
	        h rankingButton = new h();
	        rankingButton.a(rankingButtonParticles, f_2.e
	                .a("particles/ui_button_ranking"));
	        ParticlePresets.templateMap.put("ui_button_ranking", rankingButton);
	        ParticlePresets.poolMap.put("ui_button_ranking", new i(
	                rankingButton, 0, 100));
	        

	    }
}
