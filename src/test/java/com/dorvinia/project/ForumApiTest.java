/*
 * Walks the forum endpoints through one post's life. A fresh category is listed, then a post is
 * created, found by category and by title search, and viewed. A reply is added, edited and
 * deleted, and finally the post is deleted. Each step is checked in the JSON answer and, where it
 * writes, in the rows.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class ForumApiTest extends ApiTestBase {

    @Test
    void postsAndReplies() throws Exception {
        int category = insert("INSERT INTO `category` (name) VALUES ('t-cat')");
        int user = user("t-128", "t-poster", "pw");
        mvc.perform(get("/api/forum/categories")).andExpect(jsonPath("$.data[?(@.id == " + category + ")].name").value("t-cat"));

        // Posts are created with a GET carrying query parameters, and the answer's data is the new
        // post id.
        String created = mvc.perform(get("/api/forum/post").param("title", "t-hello world").param("content", "t-text")
                        .param("categoryId", String.valueOf(category)).param("userId", String.valueOf(user)))
                .andExpect(code(200)).andReturn().getResponse().getContentAsString();
        int id = JsonPath.read(created, "$.data");
        assertEquals("t-text", value(String.class, "SELECT content FROM `post` WHERE id = ?", id));

        // Only this post sits in the fresh category, so the total is 1; each record also carries
        // the author's name.
        mvc.perform(get("/api/forum/posts").param("categoryId", String.valueOf(category)))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].userName").value("t-poster"));
        // Search matches part of the title, here the start of "t-hello world", and each hit
        // carries its category name.
        mvc.perform(get("/api/forum/posts").param("searchText", "t-hello"))
                .andExpect(jsonPath("$.data.records[?(@.id == " + id + ")].categoryName").value("t-cat"));
        // The detail fetch counts the view before answering, so the first read already reports 1.
        mvc.perform(get("/api/forum/posts/" + id)).andExpect(jsonPath("$.data.viewCount").value(1));
        assertEquals(1, value(Integer.class, "SELECT viewCount FROM `post` WHERE id = ?", id));
        // This post points at a category id that does not exist, and the detail request must still
        // answer 200.
        int uncategorized = insert("INSERT INTO `post` (title, userId, categoryId, status) VALUES ('t-lost', ?, 999999999, 1)", user);
        mvc.perform(get("/api/forum/posts/" + uncategorized)).andExpect(code(200));

        // Replies are added through a path ending in repliesed, with user and content as
        // parameters.
        mvc.perform(post("/api/forum/posts/" + id + "/repliesed").param("userId", String.valueOf(user)).param("content", "t-first"))
                .andExpect(code(200));
        int reply = value(Integer.class, "SELECT id FROM `reply` WHERE postId = ?", id);
        mvc.perform(get("/api/forum/posts/" + id + "/replies"))
                .andExpect(jsonPath("$.data[0].content").value("t-first"))
                .andExpect(jsonPath("$.data[0].userName").value("t-poster"));
        // Editing takes a JSON body holding only the new content.
        mvc.perform(put("/api/forum/replies/" + reply).contentType(MediaType.APPLICATION_JSON).content("{\"content\":\"t-edited\"}"))
                .andExpect(code(200));
        assertEquals("t-edited", value(String.class, "SELECT content FROM `reply` WHERE id = ?", reply));
        mvc.perform(delete("/api/forum/replies/" + reply)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `reply` WHERE id = ?", reply));
        mvc.perform(delete("/api/forum/delePost/" + id)).andExpect(code(200));
        assertEquals(0, value(Integer.class, "SELECT COUNT(*) FROM `post` WHERE id = ?", id));
    }
}
