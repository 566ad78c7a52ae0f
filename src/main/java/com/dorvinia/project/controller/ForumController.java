/*
 * Backs a forum under /api/forum: categories, a paged post list, and viewing, creating and
 * deleting posts, plus listing, creating, editing and deleting replies. Each handler delegates to
 * one of three mappers and wraps the outcome in ApiResponse. It uses 200 for success, 404 for a
 * missing post, and 500 both for exceptions and for writes that affect no rows. Post and reply
 * creation set starting values and a status of "1" before inserting.
 */
package com.dorvinia.project.controller;

import com.dorvinia.project.common.ApiResponse;
import com.dorvinia.project.entity.Category;
import com.dorvinia.project.entity.Post;
import com.dorvinia.project.entity.Reply;
import com.dorvinia.project.mapper.CategoryMapper;
import com.dorvinia.project.mapper.PostMapper;
import com.dorvinia.project.mapper.ReplyMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/forum")
@CrossOrigin
public class ForumController {
    @Resource
    PostMapper postMapper;

    @Resource
    CategoryMapper categoryMapper;

    @Resource
    ReplyMapper replyMapper;

    @GetMapping("/categories")
    public ApiResponse listCategories() {
        try {
            List<Category> categories = categoryMapper.findAllCategories();
            return new ApiResponse(categories,200,"获取分类成功");
        }catch (Exception e) {
            return new ApiResponse(null,500,"服务器错误");
        }
    }

    @CrossOrigin
    @GetMapping("/posts")
    public ApiResponse listPosts(
            @RequestParam(required = false) Long categoryId,
            @RequestParam(required = false) String searchText,
            @RequestParam(defaultValue = "1") int page,
            @RequestParam(defaultValue = "10") int size
    ) {
        try {
            // page is 1-based, so page 3 with size 10 gives offset 20 and requests rows 21 to 30.
            int offset = (page - 1) * size;
            List<Post> posts = postMapper.selectPostList(categoryId, searchText, offset, size);
            // The count uses the same category and search filters as the list, so total covers
            // every matching post rather than just this page.
            int total = postMapper.countPosts(categoryId, searchText);
            System.out.println(posts);
            System.out.println(total);
            // The map carries the page of records together with total, size and current as the
            // paging fields.
            Map<String, Object> result = new HashMap<>();
            result.put("records", posts);
            result.put("total", total);
            result.put("size", size);
            result.put("current", page);

            return new ApiResponse(result, 200, "获取帖子列表成功");
        } catch (Exception e) {
            return new ApiResponse(null, 500, "服务器错误");
        }
    }

    @GetMapping("/posts/{id}")
    public ApiResponse getPost(@PathVariable Long id) {
        try {
            Post post = postMapper.selectById(id);
            if (post == null) {
                return new ApiResponse(null, 404, "帖子不存在");
            }
            // Each successful fetch adds one to the view count and writes the whole post back
            // before returning it, so the returned post already shows the new count.
            post.setViewCount(post.getViewCount() + 1);
            postMapper.updateById(post);
            return new ApiResponse(post, 200, "获取帖子成功");
        } catch (Exception e) {
            return new ApiResponse(null, 500, "服务器错误");
        }
    }

    /**
     * This creation handler is mapped to GET and takes every field as a request parameter.
     */
    @GetMapping("/post")
    public ApiResponse createPost(@RequestParam String title,
                                  @RequestParam String content,
                                  @RequestParam Integer categoryId,
                                  @RequestParam Integer userId
                                   ) {
        try {
            Post post = new Post();
            post.setTitle(title);
            post.setContent(content);
            // The category and user ids arrive as Integer but are stored on the post as strings.
            post.setCategoryId(String.valueOf(categoryId));
            post.setUserId(String.valueOf(userId));
            // A new post starts with zero views, likes and replies and a status of "1".
            post.setViewCount(0);
            post.setLikeCount(0);
            post.setReplyCount(0);
            post.setStatus(String.valueOf(1));
            int result = postMapper.insert(post);
            if (result > 0) {
                // The insert's row count decides between success and failure, and the data sent
                // back is post.getId() as it stands after the insert.
                return new ApiResponse(post.getId(), 200, "创建帖子成功");
            } else {
                return new ApiResponse(null, 500, "创建帖子失败");
            }
        } catch (Exception e) {
            return new ApiResponse(null, 500, "服务器错误");
        }
    }


    @CrossOrigin
    @DeleteMapping("/delePost/{id}")
    public ApiResponse deletePost(@PathVariable Long id) {
        try {
            // A row count of zero is reported as 500 rather than 404.
            int result = postMapper.deletePost(id);
            if (result > 0) {
                return new ApiResponse(null,200,"删除成功");
            } else {
                return new ApiResponse(null, 500, "删除失败");
            }
        }catch (Exception e) {
            return new ApiResponse(null,500,"服务器错误");
        }

    }

    @CrossOrigin
    @GetMapping("/posts/{postId}/replies")
    public ApiResponse listReplies(@PathVariable Long postId) {
        System.out.println(postId);
        try {
            List<Reply> replies = replyMapper.selectRepliesByPostId(postId);
            return new ApiResponse(replies,200,"获取回复成功");
        }catch (Exception e) {
            // Here and in createReply, the caught exception itself goes in the data field, while
            // the other handlers return null.
            return new ApiResponse(e,500,"服务器错误");
        }
    }

    @PostMapping("/posts/{postId}/repliesed")
    public ApiResponse createReply(@PathVariable Long postId,
                                   @RequestParam("userId") Long userId,
                                   @RequestParam("content") String content) {
        try {
            // The post id comes from the path, while the user and content come from request
            // parameters.
            Reply reply = new Reply();
            reply.setPostId(postId);
            reply.setContent(content);
            reply.setUserId(userId);
            reply.setStatus(String.valueOf(1));
            System.out.println(postId);
            System.out.println(content);
            System.out.println(userId);

            int result = replyMapper.insertReply(reply);
            if (result > 0) {
                return new ApiResponse(reply,200,"回复成功");
            }else {
                return new ApiResponse(null,500,"回复失败");
            }
        }catch (Exception e) {
            return new ApiResponse(e,500,"服务器错误");
        }
    }

    @PutMapping("/replies/{id}")
    public ApiResponse updateReply(@PathVariable Long id,
                                   @RequestBody Reply reply) {
        try {
            // The path id overwrites any id in the JSON body, so the path decides which reply is
            // updated.
            reply.setId(id);
            int result = replyMapper.updateReply(reply);
            if (result > 0) {
                return new ApiResponse(reply,200,"修改成功");
            } else {
                return new ApiResponse(null,500,"修改失败");
            }
        } catch (Exception e) {
            return new ApiResponse(null,500,"服务器错误");
        }

    }

    @CrossOrigin
    @DeleteMapping("/replies/{id}")
    public ApiResponse deleteReply(@PathVariable Long id) {
        try {
            // As with posts, a row count of zero is answered with 500.
            int result = replyMapper.deleteReply(id);
            if (result > 0) {
                return new ApiResponse(null,200,"删除成功");
            } else {
                return new ApiResponse(null,500,"删除失败");
            }
        }catch (Exception e) {
            return new ApiResponse(null,500,"服务器错误");
        }
    }
}
